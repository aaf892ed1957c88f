/*
 * Thin wrapper around one SQLite database that runs raw SQL strings. The constructor opens the
 * database for writing at once, which creates both tables on the first run. The same connection
 * serves every call until close.
 */
package com.jalberia.onemoreagain.utils.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * 本地数据库：搜索历史 tKeyHistory 和旧购物车 tShoppingCart。用完调用 close()。
 */
public class DBManager {
    private static final String DB_NAME = "onemoreagain.db";
    private static final int DB_VERSION = 1;

    private DBHelper helper;
    private SQLiteDatabase db;

    public DBManager(Context context) {
        // The application context keeps the helper from holding on to an activity.
        helper = new DBHelper(context.getApplicationContext());
        db = helper.getWritableDatabase();
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    /**
     * 在一个事务里依次执行，任何一条失败则全部回滚
     */
    public void execSQLByTran(List<String> listSql) {
        db.beginTransaction();
        try {
            for (String sql : listSql) {
                db.execSQL(sql);
            }
            // Reached only when every statement ran. endTransaction in finally then commits, and
            // otherwise rolls back. An empty list commits nothing.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor sqlQuery(String sql) {
        return db.rawQuery(sql, null);
    }

    public void close() {
        helper.close();
    }

    private static class DBHelper extends SQLiteOpenHelper {
        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table tKeyHistory(findex integer, fSearchKey text)");
            db.execSQL("create table tShoppingCart(merchantId integer, commodityId integer, quantity integer, price real, name text,"
                    + " goodsCutleryCost real, commoditySpecId integer, specName text, priceSpec real, cutleryCost real)");
        }

        /**
         * Empty, so raising DB_VERSION leaves existing tables as they are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
