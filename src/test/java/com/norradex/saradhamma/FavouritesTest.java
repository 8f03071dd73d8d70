/*
 * Robolectric tests of the saved-items list, category 0: saving from the item screen, listing in
 * the order saved, opening and deleting from the list, and next and previous following that order.
 * setUp gives every media source a 5000 ms clip and starts MainCategory once, so its first-start
 * settings are stored.
 */
package com.norradex.saradhamma;

import static com.norradex.saradhamma.DatabaseTest.assertWalk;
import static com.norradex.saradhamma.DatabaseTest.open;
import static com.norradex.saradhamma.DatabaseTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        Robolectric.buildActivity(MainCategory.class).setup();
    }

    @Test
    public void saveHidesTheButtonAndStoresTheItem() {
        ItemDetail detail = open(1, 3);
        // Item 3 of category 1, sample b003, is not saved yet, so its save button shows.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_save).getVisibility());
        detail.findViewById(R.id.iv_save).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.iv_save).getVisibility());
        assertEquals(context.getString(R.string.str_save), text(detail, R.id.tvShowText));
        assertEquals("ข้อความตัวอย่าง b003", titles(favourites()).get(0));
        // A fresh screen for the same item also hides the button, so the saved state is read back
        // from storage.
        assertEquals(View.GONE, open(1, 3).findViewById(R.id.iv_save).getVisibility());
    }

    @Test
    public void favouritesListInTheOrderSavedAndDelete() {
        // Opening the list with nothing saved shows the empty notice as a toast.
        favourites();
        assertEquals(context.getString(R.string.str_save_empty), ShadowToast.getTextOfLatestToast());
        // Saved out of id order, 92, 2 then 103, so the list must follow the save order.
        save(92, 2, 103);
        MyItemList list = favourites();
        assertEquals(Arrays.asList("ข้อความตัวอย่าง y002", "ข้อความตัวอย่าง b002", "ข้อความตัวอย่าง s002"), titles(list));
        ListView listView = list.getListView();
        ImageView bullet = listView.getAdapter().getView(0, null, listView).findViewById(R.id.iv_bullet);
        // The bullet icon comes from the item's own category: the y icon for y002.
        assertEquals(R.drawable.ic_y01, shadowOf(bullet.getDrawable()).getCreatedFromResId());

        shadowOf(listView).performItemClick(2);
        assertEquals(ItemDetail.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(103, SelectedParam.getSelected_item());

        // Long press on row 1, b002; confirming deletes it and restarts MyItemList, which is built
        // here from the restart intent.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 1, 1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.str_delete_title), shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent reload = shadowOf(list).getNextStartedActivity();
        assertEquals(MyItemList.class.getName(), reload.getComponent().getClassName());
        MyItemList reloaded = Robolectric.buildActivity(MyItemList.class, reload).setup().get();
        assertEquals(Arrays.asList("ข้อความตัวอย่าง y002", "ข้อความตัวอย่าง s002"), titles(reloaded));
    }

    @Test
    public void nextAndPreviousWalkTheFavouritesInTheOrderSaved() {
        save(92, 2, 103);
        // The walk follows the save order: before 2 comes 92, and after it comes 103.
        assertWalk(0, 92, 2, 103);
    }

    private static void save(int... items) {
        for (int item : items) {
            // Each item is opened through category 0, the same route as from the saved list.
            open(0, item).findViewById(R.id.iv_save).performClick();
        }
    }

    private static MyItemList favourites() {
        SelectedParam.selected_category = 0;
        return Robolectric.buildActivity(MyItemList.class).setup().get();
    }

    private static List<String> titles(MyItemList list) {
        ListView listView = list.getListView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            titles.add(((TextView) listView.getAdapter().getView(i, null, listView).findViewById(R.id.tv_list_item)).getText().toString());
        }
        return titles;
    }
}
