/*
 * Robolectric tests of the screens that read the bundled database and the settings: the main
 * screen's category list, the defaults and one-time notice it writes, a teacher's item list, the
 * item screen with its player, and next and previous between items. setUp starts MainCategory
 * once, so each test begins with the settings that first start stores; the helpers open(),
 * assertWalk() and text() are shared with FavouritesTest.
 */
package com.norradex.saradhamma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Default shared preferences, where the settings screen and MainCategory keep their values.
     */
    private final SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void setUp() {
        // Every media source reports a 65000 ms clip, so ItemDetail's MediaPlayer can be prepared
        // and the item screen shows a length of 01:05.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(65000, 0));
        // Settings as MainCategory writes them on the first start
        Robolectric.buildActivity(MainCategory.class).setup();
    }

    @Test
    public void mainScreenListsCategoriesWritesSettingsAndShowsTheNoticeOnce() {
        // The update notice still shows on this second start; only pressing its positive button
        // stops the third start below from showing it.
        MainCategory main = Robolectric.buildActivity(MainCategory.class).setup().get();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.str_update), shadowOf(notice).getMessage().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the recorded dialogs, so a null latest dialog proves the third start showed none.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainCategory.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Each getter's fallback is the opposite of the expected value, so these pass only if the
        // first start stored FontSize as the string 22, opaque black, AutoPlaySound and askexit
        // true, and HidePlayer false.
        assertEquals("22", setting.getString("FontSize", null));
        assertEquals(0xff000000, setting.getInt("FontColor", 0));
        assertTrue(setting.getBoolean("AutoPlaySound", false) && setting.getBoolean("askexit", false));
        assertFalse(setting.getBoolean("HidePlayer", true));

        ListView list = main.getListView();
        // Idling runs layout, after which the list has a height.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getHeight() > 0);
        // Seven category rows, each with its icon in this order and the adapter's item as its
        // text.
        int[] icons = { R.drawable.list_ic_f01, R.drawable.list_ic_b01, R.drawable.list_ic_p01, R.drawable.list_ic_w01,
                R.drawable.list_ic_y01, R.drawable.list_ic_s01, R.drawable.list_ic_a01 };
        assertEquals(7, list.getAdapter().getCount());
        for (int i = 0; i < icons.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            ImageView icon = row.findViewById(R.id.iv_list_ic);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(list.getAdapter().getItem(i), ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        }
        // Row 3 opens ItemList and records category 3; row 0 opens the saved list, MyItemList,
        // with category 0.
        shadowOf(list).performItemClick(3);
        assertEquals(ItemList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, SelectedParam.selected_category);
        shadowOf(list).performItemClick(0);
        assertEquals(MyItemList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, SelectedParam.selected_category);
    }

    @Test
    public void teacherListShowsShownItemsNewestFirstInTheSettings() {
        // Adds item 40 to category 2 with 'N' in its fifth column; the list below still has three
        // rows, so such an item is not shown.
        new DBSQLiteHelper(context).getWritableDatabase().execSQL(
                "INSERT INTO tb_saradhamma VALUES (40, 'hidden', 'hidden', 'p010', 'N', 2);");
        // Written before ItemList starts: size 26, opaque blue text, and divider style 4, which
        // must give list_line4.
        setting.edit().putString("FontSize", "26").putInt("FontColor", 0xff0000ff).putString("ListLine", "4").commit();
        SelectedParam.selected_category = 2;
        ItemList itemList = Robolectric.buildActivity(ItemList.class).setup().get();
        assertEquals("พระพรหมคุณาภรณ์", ((TextView) itemList.findViewById(R.id.tvHeader2)).getText().toString());
        ListView list = itemList.getListView();
        assertEquals(R.drawable.list_line4, shadowOf(list.getDivider()).getCreatedFromResId());
        // The top row is the highest sample, p003.
        String[] titles = { "ข้อความตัวอย่าง p003", "ข้อความตัวอย่าง p002", "ข้อความตัวอย่าง p001" };
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_list_item);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(26f, title.getTextSize(), 0.01f);
            assertEquals(0xff0000ff, title.getCurrentTextColor());
        }
        // The middle row is p002, whose item id is 32; clicking it opens ItemDetail with that
        // selection.
        shadowOf(list).performItemClick(1);
        assertEquals(ItemDetail.class.getName(), shadowOf(itemList).getNextStartedActivity().getComponent().getClassName());
        assertEquals(32, SelectedParam.getSelected_item());
        itemList.onBackPressed();
        assertTrue(itemList.isFinishing());
    }

    @Test
    public void itemShowsTheSayingAndPlaysItsSound() {
        // Category 3, item 62 is the teacher's sample w002.
        ItemDetail detail = open(3, 62);
        assertEquals("ท่านว.วชิรเมธี", text(detail, R.id.tvHeader2));
        assertEquals("\"ข้อความตัวอย่าง w002\"", text(detail, R.id.tvTitle));
        assertTrue(text(detail, R.id.tvDetail).contains("สาระธรรมบท w002"));
        assertEquals(R.drawable.ic_w01, shadowOf(((ImageView) detail.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        // The 65000 ms clip is shown as minutes and seconds.
        assertEquals("01:05", text(detail, R.id.tv_length_timer));
        // AutoPlaySound is on after the first start, so playback begins and the button offers
        // pause.
        assertEquals(R.drawable.d_pause, playerIcon(detail));

        SeekBar seekBar = detail.findViewById(R.id.seekBarPlayer1);
        assertEquals(65000, seekBar.getMax());
        // Drives a drag by hand: start tracking, move to 30000 ms, stop; the release shows the new
        // position as 00:30.
        SeekBar.OnSeekBarChangeListener seek = shadowOf(seekBar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(seekBar);
        seekBar.setProgress(30000);
        seek.onStopTrackingTouch(seekBar);
        assertEquals("เวลา: 00:30", text(detail, R.id.tvShowText));

        // Tapping while playing pauses, so the button switches back to play.
        detail.findViewById(R.id.iv_player).performClick();
        assertEquals(R.drawable.d_play, playerIcon(detail));
    }

    @Test
    public void itemFollowsAutoPlayAndHidePlayerSettings() {
        // With AutoPlaySound off and HidePlayer on, both player footers are gone and nothing plays
        // until the button is tapped.
        setting.edit().putBoolean("AutoPlaySound", false).putBoolean("HidePlayer", true).commit();
        ItemDetail detail = open(1, 1);
        assertEquals(View.GONE, detail.findViewById(R.id.linearLayoutFooter4).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.linearLayoutFooterTimer).getVisibility());
        assertEquals(R.drawable.d_play, playerIcon(detail));
        detail.findViewById(R.id.iv_player).performClick();
        assertEquals(R.drawable.d_pause, playerIcon(detail));
    }

    @Test
    public void itemReleasesItsPlayerWhenLeftWhileNotPlaying() {
        setting.edit().putBoolean("AutoPlaySound", false).commit();
        // Leaving without a back press and with one must both release the player, which ends in
        // the END state.
        for (boolean back : new boolean[] { false, true }) {
            SelectedParam.selected_category = 1;
            SelectedParam.setSelected_item(1);
            ActivityController<ItemDetail> controller = Robolectric.buildActivity(ItemDetail.class).setup();
            // Taken from ItemDetail's field mp before the activity is torn down, so its state can
            // be checked afterwards.
            MediaPlayer player = ReflectionHelpers.getField(controller.get(), "mp");
            if (back) {
                controller.get().onBackPressed();
            }
            controller.pause().stop().destroy();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void nextAndPreviousWalkTheTeachersList() {
        // Newest first: 134, 133, 132
        assertWalk(6, 134, 133, 132);
    }

    // Next and previous in a list shown as first, middle, last; past either end the notice
    static void assertWalk(int category, int first, int middle, int last) {
        Context context = RuntimeEnvironment.getApplication();
        // Next from the middle item finishes the screen and reopens ItemDetail on the last item;
        // previous reopens on the first.
        ItemDetail detail = open(category, middle);
        detail.findViewById(R.id.iv_next).performClick();
        assertReopenedOn(detail, last);
        detail = open(category, middle);
        detail.findViewById(R.id.iv_previous).performClick();
        assertReopenedOn(detail, first);

        // Past either end, the screen shows the end or start notice in tvShowText.
        detail = open(category, last);
        detail.findViewById(R.id.iv_next).performClick();
        assertEquals(context.getString(R.string.str_saradham_end), text(detail, R.id.tvShowText));
        detail = open(category, first);
        detail.findViewById(R.id.iv_previous).performClick();
        assertEquals(context.getString(R.string.str_saradham_start), text(detail, R.id.tvShowText));
    }

    /**
     * Sets the static selection before building, because ItemDetail reads it when it starts.
     */
    static ItemDetail open(int category, int item) {
        SelectedParam.selected_category = category;
        SelectedParam.setSelected_item(item);
        return Robolectric.buildActivity(ItemDetail.class).setup().get();
    }

    /**
     * ItemDetail moves by finishing itself and starting a new copy with the selection changed to
     * item.
     */
    private static void assertReopenedOn(Activity detail, int item) {
        assertTrue(detail.isFinishing());
        assertEquals(ItemDetail.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(item, SelectedParam.getSelected_item());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Resource id that the play button's drawable was loaded from: d_play or d_pause.
     */
    private static int playerIcon(Activity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_player)).getDrawable()).getCreatedFromResId();
    }
}
