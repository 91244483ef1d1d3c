/*
 * Stores resolved host addresses in an SQLite table, one row per address, with host, IP type, TTL
 * and time kept as text. init builds the shared open helper once from the application context, and
 * every other method uses that helper, so init must run first. getAll regroups the rows into
 * HostRecords, and save replaces a host's rows for its IP type.
 */
package com.selrenix.sdk.resolver.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sundeinfo.vellatia.pullrefresh.HostRecord;
import com.sundeinfo.vellatia.pullrefresh.internal.IpRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolved hosts kept in SQLite, one row per address. Enabled once init has been given a context.
 */
public final class DbStore {
    private static final String TABLE = "host_record";
    /**
     * Null until init has run; isEnabled reports exactly this.
     */
    private static SQLiteOpenHelper helper;

    public static synchronized void init(Context context) {
        if (helper == null) {
            // Only the application context is kept, so the helper does not hold on to an activity;
            // the table is created the first time the database is opened.
            helper = new SQLiteOpenHelper(context.getApplicationContext(), "resolver_hosts.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("create table if not exists " + TABLE + " (host text not null, ip_type text not null, ip text not null, ttl text, time text)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    public static boolean isEnabled() {
        return helper != null;
    }

    public static String getIpType() {
        return "ipv4";
    }

    public static List<HostRecord> getAll() {
        List<HostRecord> records = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"host", "ip_type", "ip", "ttl", "time"},
                null, null, null, null, "host, ip_type");
        HostRecord record = null;
        while (cursor.moveToNext()) {
            if (record == null || !record.host.equals(cursor.getString(0)) || !record.ipType.equals(cursor.getString(1))) {
                record = new HostRecord();
                record.host = cursor.getString(0);
                record.ipType = cursor.getString(1);
                record.time = cursor.getString(4);
                record.ips = new ArrayList<>();
                records.add(record);
            }
            IpRecord ip = new IpRecord();
            ip.ip = cursor.getString(2);
            ip.ttl = cursor.getString(3);
            record.ips.add(ip);
        }
        cursor.close();
        return records;
    }

    public static synchronized void save(HostRecord record) {
        // Deleting the host's rows for this IP type first makes save a replacement; an empty ips
        // list leaves nothing stored for the pair.
        delete(record);
        SQLiteDatabase db = helper.getWritableDatabase();
        for (IpRecord ip : record.ips) {
            ContentValues values = new ContentValues();
            values.put("host", record.host);
            values.put("ip_type", record.ipType);
            values.put("ip", ip.ip);
            values.put("ttl", ip.ttl);
            values.put("time", record.time);
            db.insert(TABLE, null, values);
        }
    }

    public static synchronized void delete(HostRecord record) {
        helper.getWritableDatabase().delete(TABLE, "host = ? and ip_type = ?", new String[]{record.host, record.ipType});
    }
}
