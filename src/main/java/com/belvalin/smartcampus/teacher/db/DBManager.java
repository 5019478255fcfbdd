/*
 * Holds one process-wide SQLiteOpenHelper. init must run first with a Context, or getInstance
 * dereferences a null helper. Each getInstance call asks the helper for a writable database.
 */
package com.belvalin.smartcampus.teacher.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBManager {

    private static SQLiteOpenHelper helper;
    private static SQLiteDatabase database;

    public static void init(Context context) {
        helper = new DataBaseHelper(context);
    }

    public static SQLiteDatabase getInstance() {
        database = helper.getWritableDatabase();
        return database;
    }
}
