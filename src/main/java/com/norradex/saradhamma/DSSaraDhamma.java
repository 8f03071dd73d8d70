/*
 * Provides every database read and write the screens need, through a helper whose database handle
 * must be opened with open() before any query and released with close(). getAllTitle lists the
 * visible titles of one category, newest id first, and getItem loads one full record by id.
 * getNextItem and getPreviousItem step through either a category or, when the category is 0, the
 * rows of tb_my in their own stored order. getInfoCount and setInfoCount count and append rows in
 * tb_info.
 */
package com.norradex.saradhamma;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DSSaraDhamma {

    // Field
    private SQLiteDatabase db;
    private DBSQLiteHelper dbHelper;


    /**
     * Column projections; cursorToTitle and getItem read values by position, so the order here
     * fixes which index holds which field.
     */
    private String[] allTitle = { "sd_id", "sd_title"};
    private String[] allItem = { "sd_id", "sd_title", "sd_detail", "sd_sound", "sd_show", "sd_cat_id" };


    // Construct
    public DSSaraDhamma(Context context) {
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

    // Select All Title
    public List<SaraDhamma> getAllTitle(long cat_id) {
        List<SaraDhamma> titles = new ArrayList<SaraDhamma>();
        // Only rows with sd_show "Y" in the requested category are returned, highest sd_id first,
        // so ids 9, 7 and 3 are listed as 9, 7, 3.
        Cursor cursor = db.query("tb_saradhamma", allTitle, "sd_cat_id=" + cat_id + " AND sd_show=\"Y\"", null, null, null, " sd_id DESC");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SaraDhamma title = cursorToTitle(cursor);
            titles.add(title);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return titles;
    }

    // Select Title
    private SaraDhamma cursorToTitle(Cursor cursor) {
        SaraDhamma sd = new SaraDhamma();
        // Index 0 is sd_id and 1 is sd_title, matching the allTitle order.
        sd.setSd_id(cursor.getLong(0));
        sd.setSd_title(cursor.getString(1));
        return sd;
    }

    // Select Item
    public SaraDhamma getItem(long id) {
        SaraDhamma sd = new SaraDhamma();
        // Reads only the first matching row; indexes 0 to 5 follow the allItem order.
        Cursor cursor = db.query("tb_saradhamma", allItem, "sd_id=" + id, null, null, null, null);
        cursor.moveToFirst();
        sd.setSd_id(cursor.getLong(0));
        sd.setSd_title(cursor.getString(1));
        sd.setSd_detail(cursor.getString(2));
        sd.setSd_sound(cursor.getString(3));
        sd.setSd_show(cursor.getString(4));
        sd.setSd_cat_id(cursor.getLong(5));
        cursor.close();
        return sd;
    }

    // Select Next Item
    public int getNextItem(long cat_id,long sdId) {
        Cursor cursor = null;
        int iSdId = 0;
        // Category 0 walks tb_my by my_id: it finds the my_id of the row holding sdId, then
        // returns the my_sd_id of the row with the next larger my_id.
        if( cat_id==0) {
            cursor = db.rawQuery("SELECT my_sd_id FROM tb_my WHERE my_id>(SELECT my_id FROM tb_my WHERE my_sd_id=?) ORDER BY my_id ASC LIMIT 1;", new String[]{"" + sdId});
        } else {
            // Returns the largest sd_id below sdId in the category, which is the next title in the
            // descending list: in the list 9, 7, 3, the id after 7 is 3. The method returns 0 when
            // there is none.
            cursor = db.rawQuery("SELECT sd_id FROM tb_saradhamma WHERE sd_cat_id=? and sd_id<? ORDER BY sd_id DESC LIMIT 1;", new String[]{"" + cat_id,"" + sdId});
        }
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            iSdId = (int) cursor.getLong(0);
        }
        cursor.close();
        return iSdId;
    }

    // Select Previous Item
    public int getPreviousItem(long cat_id,long sdId) {
        Cursor cursor = null;
        int iSdId = 0;
        if( cat_id==0) {
            cursor = db.rawQuery("SELECT my_sd_id FROM tb_my WHERE my_id<(SELECT my_id FROM tb_my WHERE my_sd_id=?) ORDER BY my_id DESC LIMIT 1;", new String[]{"" + sdId});
        } else {
            // The mirror image of getNextItem: the smallest sd_id above sdId, so the id before 7
            // in 9, 7, 3 is 9, and 0 when there is none.
            cursor = db.rawQuery("SELECT sd_id FROM tb_saradhamma WHERE sd_cat_id=? and sd_id>? ORDER BY sd_id ASC LIMIT 1;", new String[]{"" + cat_id, "" + sdId});
        }
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            iSdId = (int) cursor.getLong(0);
        }
        cursor.close();
        return iSdId;
    }


    // Get Info Count
    public int getInfoCount() {
        // The row count of the cursor is the result, counting only rows with in_id above 0.
        String countQuery = "select * from tb_info where in_id>0";
        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    // Set Info Count
    public void setInfoCount() {
        // Each call appends another row, so getInfoCount grows by one per call.
        db.execSQL("INSERT INTO tb_info (in_version) VALUES (1);");

    }

}
