/*
 * Stores and reads the saved-items list in table tb_my, where each row points at a tb_saradhamma
 * item through my_sd_id. open() must be called before any query, since db stays null until then,
 * and close() closes the helper's database.
 */
package com.norradex.saradhamma;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DSMy {

    // Field
    private SQLiteDatabase db;
    private DBSQLiteHelper dbHelper;


    // Construct
    public DSMy(Context context) {
        dbHelper = new DBSQLiteHelper(context);
    }

    // Open database
    public void open() throws SQLException {
        db = dbHelper.getWritableDatabase();
    }

    // Close database
    public void close() {
        dbHelper.close();
    }

    // Is the item saved
    public boolean isHasRecord(int sdId) {
        // The id is bound as a string parameter; any matching row counts, and saveMyItem does not
        // stop the same item being saved twice.
        Cursor cursor = db.rawQuery("SELECT my_id FROM tb_my WHERE my_sd_id=?;", new String[]{"" + sdId});
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    // Save Item
    public void saveMyItem(int sdId) {
        db.execSQL("INSERT INTO tb_my (my_sd_id) VALUES (?);", new Object[]{sdId});
    }

    // Delete Item
    public void deleteMyItem(int myId) {
        // Deletes by the row's own my_id, not the item id, so callers need the my_id that
        // getAllMySaraDhamma returns.
        db.delete("tb_my", "my_id=" + myId, null);
    }

    // Select All, in the order saved
    public List<My> getAllMySaraDhamma() {
        List<My> mys = new ArrayList<My>();
        Cursor cursor = db.rawQuery("SELECT my_id, sd_id, sd_cat_id, sd_title FROM tb_my, tb_saradhamma WHERE my_sd_id=sd_id ORDER BY my_id ASC;", null);
        // On an empty result the cursor is already after the last row, so the loop is skipped and
        // an empty list returns.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            My my = new My();
            my.setMy_id(cursor.getLong(0));
            my.setSd_id(cursor.getLong(1));
            my.setSd_cat_id(cursor.getLong(2));
            my.setMy_sd_title(cursor.getString(3));
            mys.add(my);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return mys;
    }

}
