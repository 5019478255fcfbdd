/*
 * Creates the account table in the smileschool.db file for DBManager, building the CREATE
 * statement from the DBEntityManager names, and rebuilds that table from scratch on a version
 * change.
 */
package com.belvalin.smartcampus.teacher.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

    private String TEXT_TYPE = " VARCHAR ";
    private String COMMA_SEP = ",";
    private static final String DELETE_USER_TABLE = "DROP TABLE IF EXISTS " + DBEntityManager.MemberEntity.TABLE_NAME;
    /**
     * Produces CREATE TABLE account ( _id INTEGER PRIMARY KEY AUTOINCREMENT , id VARCHAR , ... ,
     * schoolId VARCHAR ); so every user column is VARCHAR with no constraint. It reads TEXT_TYPE
     * and COMMA_SEP, which works because instance initializers run in textual order and those two
     * are declared above it.
     */
    private String tab_login_user = "CREATE TABLE " + DBEntityManager.MemberEntity.TABLE_NAME + " ( " +
            DBEntityManager.MemberEntity._ID + " INTEGER PRIMARY KEY AUTOINCREMENT " + COMMA_SEP + DBEntityManager.MemberEntity.COLUMN_NAME_USER_ID + TEXT_TYPE + COMMA_SEP + DBEntityManager.MemberEntity.COLUMN_NAME_EMAIL
            + TEXT_TYPE + COMMA_SEP + DBEntityManager.MemberEntity.COLUMN_NAME_SCHOOL_NAME + TEXT_TYPE + COMMA_SEP + DBEntityManager.MemberEntity.COLUMN_NAME_TYPE + TEXT_TYPE + COMMA_SEP
            + DBEntityManager.MemberEntity.COLUMN_NAME_NICK_NAME + TEXT_TYPE + COMMA_SEP + DBEntityManager.MemberEntity.COLUMN_NAME_USER_NAME + TEXT_TYPE + COMMA_SEP + DBEntityManager.MemberEntity.COLUMN_HEAD_URL
            + TEXT_TYPE + COMMA_SEP + DBEntityManager.MemberEntity.COLUMN_NAME_MOBILE + TEXT_TYPE + COMMA_SEP + DBEntityManager.MemberEntity.COLUMN_NAME_SCHOOL_ID + TEXT_TYPE + " );";

    public DataBaseHelper(Context context) {
        // Version 2: when an existing file has a lower version, SQLiteOpenHelper calls onUpgrade
        // on open instead of onCreate.
        super(context, "smileschool.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(tab_login_user);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the account table and recreates it, so any stored account row is lost on upgrade
        // and must be inserted again.
        db.execSQL(DELETE_USER_TABLE);
        onCreate(db);
    }
}
