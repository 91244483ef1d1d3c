/*
 * Stores one progress integer per video id in a single SQLite table, created on first open. save
 * uses replace, so the vid primary key keeps at most one row per video and a later save overwrites
 * the earlier one. findByVid and findAll read rows back as PolyvVideoProgressVO objects. The
 * schema is at version 1, and onUpgrade does nothing.
 */
package com.easefun.polyvsdk.database.progress;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyvsdk.vo.PolyvVideoProgressVO;

import java.util.ArrayList;

/**
 * 视频观看进度表
 */
public class VideoProgressDatabase extends SQLiteOpenHelper {
    private static final String TABLE_NAME = "video_progress_table";

    public VideoProgressDatabase(Context context) {
        super(context, "polyv_sdk_video_progress.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + TABLE_NAME + " (vid varchar(40) primary key not null, progress integer not null)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 保存观看进度，已有记录则覆盖
     */
    public long save(String vid, int progress) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("vid", vid);
        contentValues.put("progress", progress);
        // replace removes any row with the same vid before inserting. It returns the new row id,
        // or -1 on error.
        return getWritableDatabase().replace(TABLE_NAME, null, contentValues);
    }

    /**
     * 没有记录时返回null
     */
    public PolyvVideoProgressVO findByVid(String vid) {
        // vid is bound as a selection argument instead of being joined into the SQL text.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{"vid", "progress"}, "vid = ?", new String[]{vid}, null, null, null);
        // The primary key allows at most one matching row, so only the first is read. Column 0 is
        // vid and column 1 is progress, in projection order.
        PolyvVideoProgressVO progressVO = cursor.moveToFirst() ? new PolyvVideoProgressVO(cursor.getString(0), cursor.getInt(1)) : null;
        cursor.close();
        return progressVO;
    }

    public ArrayList<PolyvVideoProgressVO> findAll() {
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{"vid", "progress"}, null, null, null, null, null);
        ArrayList<PolyvVideoProgressVO> list = new ArrayList<>();
        // No orderBy is given, so rows come back in no set order. An empty table yields an empty
        // list, never null.
        while (cursor.moveToNext()) {
            list.add(new PolyvVideoProgressVO(cursor.getString(0), cursor.getInt(1)));
        }
        cursor.close();
        return list;
    }
}
