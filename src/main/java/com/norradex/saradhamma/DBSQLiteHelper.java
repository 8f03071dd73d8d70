/*
 * Creates the app's SQLite database on first open by running an asset script line by line, and
 * hands the open database to callers through SQLiteOpenHelper; onUpgrade does nothing, so the
 * schema stays at version 1.
 */
package com.norradex.saradhamma;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DBSQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "saradhamma.db";
    private static final int DATABASE_VERSION = 1;
    // Tables and content, one SQL statement a line
    private static final String DATA_FILE = "saradhamma.sql";

    /**
     * Kept so onCreate, which SQLiteOpenHelper calls lazily on the first getWritableDatabase, can
     * reach the assets.
     */
    private Context context;

    // Construct
    public DBSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    // Create tables and load the content
    @Override
    public void onCreate(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank or whitespace-only lines are skipped; every other line must hold exactly
                // one statement, since execSQL runs only one.
                if (line.trim().length() > 0) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
