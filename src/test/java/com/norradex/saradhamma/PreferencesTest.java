/*
 * Robolectric test that opens the settings screen from the main menu, checks its eight keys in
 * order, changes the text colour and font size through their dialogs, and confirms that an item
 * list uses the stored values.
 */
package com.norradex.saradhamma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsAreStoredUnderTheirKeysAndUsedByTheLists() {
        MainCategory main = Robolectric.buildActivity(MainCategory.class).setup().get();
        main.findViewById(R.id.iv_menu_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Menu item 0 starts Preferences, and the test builds the activity from that started
        // intent.
        Preferences preferences = Robolectric.buildActivity(Preferences.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        PreferenceScreen screen = preferences.getPreferenceScreen();
        String[] keys = { "FontApp", "FontSize", "FontColor", "ListLine", "AutoPlaySound", "HidePlayer", "askexit", "listeffect" };
        assertEquals(keys.length, screen.getPreferenceCount());
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], screen.getPreference(i).getKey());
        }
        ListView list = preferences.getListView();

        // The colour picker shows the stored black; its top left is red; pressing the new colour stores it
        shadowOf(list).performItemClick(2);
        // Lets 100 ms of looper time pass, so the dialog opened by the click is showing before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The old colour panel shows the black stored at first start.
        assertEquals(Color.BLACK, ((ColorDrawable) picker.findViewById(R.id.old_color_panel).getBackground()).getColor());
        long now = SystemClock.uptimeMillis();
        // A single down event at (0, 0) picks the top-left colour; the new panel's click then
        // stores it.
        picker.findViewById(R.id.color_picker_view).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        picker.findViewById(R.id.new_color_panel).performClick();

        // Font size: the last of the list, 30
        shadowOf(list).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Item 4 is the fifth and last entry of the size list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(context);
        // Red and the string 30 are stored, and the first row of category 1's list, in a newly
        // started ItemList, uses both.
        assertEquals(Color.RED, setting.getInt("FontColor", 0));
        assertEquals("30", setting.getString("FontSize", null));
        SelectedParam.selected_category = 1;
        ListView items = Robolectric.buildActivity(ItemList.class).setup().get().getListView();
        TextView title = items.getAdapter().getView(0, null, items).findViewById(R.id.tv_list_item);
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertEquals(30f, title.getTextSize(), 0.01f);
    }
}
