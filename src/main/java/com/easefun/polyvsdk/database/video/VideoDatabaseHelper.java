/*
 * Creates and maintains the SQLite table that caches video metadata, with one row per vid and one
 * NOT NULL column for each cached field. SQLiteOpenHelper calls onCreate when the database has no
 * schema yet. It calls onUpgrade when the version passed to the constructor is higher than the
 * stored one, and this helper handles that by dropping the table and creating it again. The table
 * name is package-visible so the service can query it, and the service picks the file name and the
 * version number.
 */
package com.easefun.polyvsdk.database.video;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

/**
 * 视频表创建、跟新等
 */
class VideoDatabaseHelper extends SQLiteOpenHelper {
    /**
     * DataBase Table
     */
    static final String TABLE_NAME = "video_table";
    /**
     * Column widths are formatted with Locale.US so the digits stay ASCII whatever the device
     * locale is. SQLite does not enforce varchar lengths, so these widths do not truncate long
     * values. Every column is NOT NULL, so an insert that leaves out a column or puts null in one
     * fails. vid is the primary key, so a REPLACE with an existing vid overwrites that row. "if
     * not exists" lets the statement run again without error when the table already exists.
     */
    private static final String CREATE_TABLE_SQL =
            "create table if not exists " + TABLE_NAME
                    + " ("
                    + "vid" + String.format(Locale.US, " varchar(%d)", 40) + " primary key not null,"
                    + "out_br" + " integer not null,"
                    + "teaser_url" + String.format(Locale.US, " varchar(%d)", 100) + " not null,"
                    + "swf_link" + String.format(Locale.US, " varchar(%d)", 100) + " not null,"
                    + "hlsLevel" + String.format(Locale.US, " varchar(%d)", 10) + " not null,"
                    + "my_br" + " integer not null,"
                    + "status" + " integer not null,"
                    + "seed" + " integer not null,"
                    + "videolink" + String.format(Locale.US, " varchar(%d)", 100) + " not null,"
                    + "videoSRT" + String.format(Locale.US, " varchar(%d)", 375) + " not null,"
                    + "mp4" + String.format(Locale.US, " varchar(%d)", 375) + " not null,"
                    + "resolution" + String.format(Locale.US, " varchar(%d)", 50) + " not null,"
                    + "teaser_show" + " integer not null,"
                    + "hlsIndex" + String.format(Locale.US, " varchar(%d)", 100) + " not null,"
                    + "hls" + String.format(Locale.US, " varchar(%d)", 400) + " not null,"
                    + "df_num" + " integer not null,"
                    + "interactive_video" + " boolean not null,"
                    + "filesize" + String.format(Locale.US, " varchar(%d)", 50) + " not null,"
                    + "duration" + String.format(Locale.US, " varchar(%d)", 10) + " not null,"
                    + "title" + String.format(Locale.US, " varchar(%d)", 200) + " not null,"
                    + "first_image" + String.format(Locale.US, " varchar(%d)", 100) + " not null,"
                    + "ratio" + " double not null,"
                    + "disable_host" + String.format(Locale.US, " varchar(%d)", 100) + " not null,"
                    + "player" + String.format(Locale.US, " varchar(%d)", 60) + " not null,"
                    + "openDanmu" + " integer not null,"
                    + "outflow" + " boolean not null,"
                    + "adMatter" + " text not null,"
                    + "validUrl" + String.format(Locale.US, " varchar(%d)", 100) + " not null,"
                    + "setting_type" + " integer not null,"
                    + "teaser_time" + " integer not null,"
                    + "enable_host" + String.format(Locale.US, " varchar(%d)", 100) + " not null,"
                    + "timeoutflow" + " boolean not null,"
                    + "isFromDownload" + " boolean not null,"
                    + "save_date" + " timestamp not null,"
                    + "fullmp4" + " integer not null,"
                    + "tsFileSize" + String.format(Locale.US, " varchar(%d)", 50) + " not null,"
                    + "cataTree" + String.format(Locale.US, " varchar(%d)", 30) + " not null,"
                    + "cataId" + " bigint not null,"
                    + "hls15XIndex" + String.format(Locale.US, " varchar(%d)", 100) + " not null,"
                    + "hls15X" + String.format(Locale.US, " varchar(%d)", 400) + " not null,"
                    + "seed_const" + " integer not null,"
                    + "hlsIndex2" + String.format(Locale.US, " varchar(%d)", 100) + " not null,"
                    + "hls2" + String.format(Locale.US, " varchar(%d)", 400) + " not null,"
                    + "packageUrl" + String.format(Locale.US, " varchar(%d)", 400) + " not null,"
                    + "keepsource" + String.format(Locale.US, " varchar(%d)", 10) + " not null,"
                    + "play_source_url" + String.format(Locale.US, " varchar(%d)", 100) + " not null,"
                    + "source_filesize" + " bigint not null,"
                    + "timestamp" + " bigint not null"
                    + ")";
    /**
     * Used only by onUpgrade, where it throws away every cached row, including rows saved for
     * downloads.
     */
    private static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Opening is lazy: no file is created or upgraded until the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public VideoDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file is first created, or after onUpgrade has dropped the
        // table.
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops before it recreates, so the new schema always starts empty, and nothing from the
        // old rows is migrated. Any change to CREATE_TABLE_SQL takes effect on existing installs
        // only if the version number given by the caller goes up.
        db.execSQL(DROP_TABLE_SQL);
        onCreate(db);
    }
}
