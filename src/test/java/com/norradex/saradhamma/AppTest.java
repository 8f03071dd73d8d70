/*
 * Robolectric tests of the screens outside the database: the introduction handing on to
 * MainCategory, sharing the app and an item through a chooser, each entry of the main menu, the
 * help and reference pages online and offline, and how back on the main screen follows the askexit
 * setting.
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
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Application context, used for string resources and the connectivity service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startShowsIntroductionThenMainCategory() throws Exception {
        Introduction intro = Robolectric.buildActivity(Introduction.class).setup().get();
        // Straight after setup nothing has been started, so the hand-off must be timed.
        assertNull(shadowOf(intro).getNextStartedActivity());
        // Sleeps in real time past the introduction's wait, then idles the main looper to run the
        // work that wait queued; afterwards the intro must be finishing, with MainCategory started
        // next.
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(intro.isFinishing());
        assertEquals(MainCategory.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        System.out.println("Introduction handed on to MainCategory");
    }

    @Test
    public void shareTheApp() {
        MainCategory main = Robolectric.buildActivity(MainCategory.class).setup().get();
        main.findViewById(R.id.iv_share).performClick();
        // The share goes through a chooser; chosen() checks that and returns the wrapped send
        // intent.
        Intent share = chosen(main);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\"สาระธรรม\""));
    }

    @Test
    public void menuOpensEachEntryAndAbout() {
        MainCategory main = Robolectric.buildActivity(MainCategory.class).setup().get();
        // Expected results for menu items 0 to 4: the first three start activities and are checked
        // by class name, the last two open store links and are checked by their data URI.
        String[] opened = { Preferences.class.getName(), Help.class.getName(), Ref.class.getName(),
                "market://details?id=com.norradex.saradhamma", "market://search?q=pub:Norradex" };
        for (int item = 0; item < opened.length; item++) {
            // The menu dialog is reopened for each item and must list six entries; the sixth,
            // index 5, is checked after the loop.
            main.findViewById(R.id.iv_menu_button).performClick();
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(6, menu.getListView().getAdapter().getCount());
            shadowOf(menu).clickOnItem(item);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(opened[item], item < 3 ? intent.getComponent().getClassName() : intent.getDataString());
        }
        main.findViewById(R.id.iv_menu_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        // Index 5 shows the about text in a dialog, and the first child of its content view holds
        // page_about.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals(context.getString(R.string.page_about), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void shareAnItem() {
        // Every media source reports a 5000 ms clip, so the MediaPlayer that ItemDetail builds can
        // be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The selection is static and is set before ItemDetail is built; category 1, item 2 is the
        // sample b002.
        SelectedParam.selected_category = 1;
        SelectedParam.setSelected_item(2);
        ItemDetail detail = Robolectric.buildActivity(ItemDetail.class).setup().get();
        detail.findViewById(R.id.iv_share).performClick();
        String text = chosen(detail).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("\"ข้อความตัวอย่าง b002\"\nข้อความนี้เป็นเพียงตัวอย่าง"));
        // The teacher's name follows the by-line string from the resources.
        assertTrue(text.contains(context.getString(R.string.str_share_desc_by) + " ท่านพุทธทาสภิกขุ"));
    }

    @Test
    public void helpAndReferenceLoadTheirPagesOnline() {
        WebView help = Robolectric.buildActivity(Help.class).setup().get().findViewById(R.id.wvDhammaHelp);
        // With the test environment's default network, each page loads its URL from resources.
        assertEquals(context.getString(R.string.str_url_help), shadowOf(help).getLastLoadedUrl());
        WebView ref = Robolectric.buildActivity(Ref.class).setup().get().findViewById(R.id.wvDhammaRef);
        assertEquals(context.getString(R.string.str_url_ref), shadowOf(ref).getLastLoadedUrl());
    }

    @Test
    public void helpAndReferenceShowTheOfflineNotice() {
        // Without an active network, each activity loads an inline notice mentioning WiFi instead
        // of a URL.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebView help = Robolectric.buildActivity(Help.class).setup().get().findViewById(R.id.wvDhammaHelp);
        assertNull(shadowOf(help).getLastLoadedUrl());
        assertTrue(shadowOf(help).getLastLoadDataWithBaseURL().data.contains("WiFi"));
        WebView ref = Robolectric.buildActivity(Ref.class).setup().get().findViewById(R.id.wvDhammaRef);
        assertNull(shadowOf(ref).getLastLoadedUrl());
        assertTrue(shadowOf(ref).getLastLoadDataWithBaseURL().data.contains("WiFi"));
    }

    @Test
    public void exitAsksWhenAskexitIsOn() {
        MainCategory main = Robolectric.buildActivity(MainCategory.class).setup().get();
        // askexit is true as the first start writes it, so back opens the confirm dialog.
        main.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.str_exit_title), shadowOf(ask).getTitle().toString());
        // The negative button keeps the activity open; idling runs the click's queued work before
        // the check.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitAtOnceWhenAskexitIsOff() {
        // Committed before the activity is built, so it reads false at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("askexit", false).commit();
        MainCategory main = Robolectric.buildActivity(MainCategory.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Fails unless the next started activity is a chooser, and returns the intent it wraps.
     */
    private static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
