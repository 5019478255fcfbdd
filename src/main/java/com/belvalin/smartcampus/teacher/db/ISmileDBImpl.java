/*
 * Reads and writes the account table through the database handle from DBManager. insertMember adds
 * a row from an AccountModel, and updateStudentHead rewrites the head icon URL of rows with a
 * given id. deleteMemberTable empties the table, and queryMemberContent copies stored rows back
 * into a fresh model. DBManager.init must have run before an instance is built.
 */
package com.belvalin.smartcampus.teacher.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvalin.smartcampus.teacher.model.AccountModel;

public class ISmileDBImpl implements ISmileDB{

    private SQLiteDatabase database;

    public ISmileDBImpl(Context context) {
        // Fetches the handle from DBManager once and keeps it for this object's lifetime.
        database = DBManager.getInstance();
    }

    @Override
    public void insertMember(AccountModel model) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBEntityManager.MemberEntity.COLUMN_NAME_USER_ID, model.getId());
        contentValues.put(DBEntityManager.MemberEntity.COLUMN_NAME_SCHOOL_NAME, model.getSchoolName());
        contentValues.put(DBEntityManager.MemberEntity.COLUMN_NAME_TYPE, model.getType());
        contentValues.put(DBEntityManager.MemberEntity.COLUMN_NAME_USER_NAME, model.getUsername());
        contentValues.put(DBEntityManager.MemberEntity.COLUMN_NAME_MOBILE, model.getMobile());
        contentValues.put(DBEntityManager.MemberEntity.COLUMN_NAME_NICK_NAME, model.getNickname());
        contentValues.put(DBEntityManager.MemberEntity.COLUMN_NAME_EMAIL, model.getEmail());
        contentValues.put(DBEntityManager.MemberEntity.COLUMN_NAME_SCHOOL_ID,model.getSchoolId());
        contentValues.put(DBEntityManager.MemberEntity.COLUMN_HEAD_URL, model.getHeadIconUrl());
        // The table has no unique constraint on id, so inserting the same user twice stores two
        // rows. The null second argument is accepted because contentValues always carries nine
        // keys, even when a getter returns null.
        database.insert(DBEntityManager.MemberEntity.TABLE_NAME, null, contentValues);
    }

    @Override
    public void updateStudentHead(String userId, String headIconUrl) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBEntityManager.MemberEntity.COLUMN_HEAD_URL, headIconUrl);
        // Matches rows on the id column through a bound parameter. If no row has that id, nothing
        // changes; if several do, all of them are updated.
        database.update(DBEntityManager.MemberEntity.TABLE_NAME, contentValues, DBEntityManager.MemberEntity.COLUMN_NAME_USER_ID + "= ?", new String[]{userId});
    }

    @Override
    public void deleteMemberTable() {
        // A null where clause deletes every row but keeps the table, so later inserts still work.
        database.delete(DBEntityManager.MemberEntity.TABLE_NAME, null, null);
    }

    @Override
    public AccountModel queryMemberContent() {
        AccountModel model = new AccountModel();
        // Selects every column of every row, with no ordering.
        Cursor cursor = database.query(DBEntityManager.MemberEntity.TABLE_NAME, null, null, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Each pass writes into the same model, so with several rows the last row visited
            // wins. With no rows the loop is skipped and an empty model is returned.
            do {
                model.setEmail(cursor.getString(cursor.getColumnIndex(DBEntityManager.MemberEntity.COLUMN_NAME_EMAIL)));
                model.setId(cursor.getString(cursor.getColumnIndex(DBEntityManager.MemberEntity.COLUMN_NAME_USER_ID)));
                model.setMobile(cursor.getString(cursor.getColumnIndex(DBEntityManager.MemberEntity.COLUMN_NAME_MOBILE)));
                model.setNickname(cursor.getString(cursor.getColumnIndex(DBEntityManager.MemberEntity.COLUMN_NAME_NICK_NAME)));
                model.setSchoolName(cursor.getString(cursor.getColumnIndex(DBEntityManager.MemberEntity.COLUMN_NAME_SCHOOL_NAME)));
                model.setType(cursor.getString(cursor.getColumnIndex(DBEntityManager.MemberEntity.COLUMN_NAME_TYPE)));
                model.setHeadIconUrl(cursor.getString(cursor.getColumnIndex(DBEntityManager.MemberEntity.COLUMN_HEAD_URL)));
                model.setUsername(cursor.getString(cursor.getColumnIndex(DBEntityManager.MemberEntity.COLUMN_NAME_USER_NAME)));
                model.setSchoolId(cursor.getString(cursor.getColumnIndex(DBEntityManager.MemberEntity.COLUMN_NAME_SCHOOL_ID)));
            } while (cursor.moveToNext());
        }
        // Closes the cursor on both the empty and non-empty paths before returning.
        cursor.close();
        return model;
    }
}
