/*
 * Defines the SQLite names for the locally stored account: the table name, nine text column names,
 * and the row id inherited from BaseColumns.
 */
package com.belvalin.smartcampus.teacher.db;

import android.provider.BaseColumns;

public final class DBEntityManager {

    public DBEntityManager() {

    }

    /**
     * Implementing BaseColumns supplies _ID, which DataBaseHelper makes the autoincrement key; it
     * is separate from COLUMN_NAME_USER_ID, which holds the user's own id as text.
     */
    public static abstract class MemberEntity implements BaseColumns {
        public static final String COLUMN_NAME_USER_ID = "id";//用户唯一标识
        public static final String COLUMN_NAME_EMAIL = "email";//邮箱
        public static final String COLUMN_NAME_SCHOOL_NAME = "schoolName";//用户登录学校
        public static final String COLUMN_NAME_TYPE = "type";// 用户类型
        public static final String COLUMN_NAME_NICK_NAME = "nickname";//昵 称
        public static final String COLUMN_NAME_USER_NAME = "username";//姓 名
        public static final String COLUMN_HEAD_URL = "headIconUrl";// 头像url
        public static final String COLUMN_NAME_MOBILE = "mobile";//手机号
        public static final String COLUMN_NAME_SCHOOL_ID = "schoolId";//用户当前登录学校id

        public static final String TABLE_NAME = "account";//用户数据表
    }
}
