/*
 * Process-wide in-memory store of resolved host records plus a set of hosts marked as failed, with
 * optional write-through to DbStore. The single instance is created during class loading, and its
 * constructor builds both concurrent collections and starts a background handler thread, so the
 * static methods work as soon as the class is loaded. scheduleUpdate posts a CacheUpdateTask to
 * that thread, which refills records from the store.
 */
package com.selrenix.sdk.resolver.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListSet;

import com.selrenix.sdk.resolver.core.db.DbStore;
import com.sundeinfo.vellatia.pullrefresh.HostRecord;

final class DnsCache {
    private static DnsCache INSTANCE = new DnsCache();
    private static Handler updateHandler;

    private DnsCache() {
        records = new ConcurrentHashMap<>();
        failedHosts = new ConcurrentSkipListSet<>();
        HandlerThread handlerThread = new HandlerThread("DBUpdater");
        handlerThread.start();
        updateHandler = new Handler(handlerThread.getLooper());
    }
    /**
     * Keyed by host; CacheUpdateTask also writes into this map directly.
     */
    static ConcurrentMap records;
    private static ConcurrentSkipListSet failedHosts;

    static DnsRecord getRecord(String key) {
        return (DnsRecord) records.get(key);
    }

    /**
     * Always updates memory; when the store is enabled, a record with at least one IP is saved and
     * one with none is deleted, so an empty answer also clears the stored copy.
     */
    static void putRecord(String host, DnsRecord record) {
        records.put(host, record);
        if (DbStore.isEnabled()) {
            HostRecord db = record.toCacheRecord();
            if (db.ips != null && db.ips.size() > 0) {
                DbStore.save(db);
            } else {
                DbStore.delete(db);
            }
        }
    }

    static boolean isFailed(String host) {
        return failedHosts.contains(host);
    }

    static int size() {
        return records.size();
    }

    static DnsCache getInstance() {
        return INSTANCE;
    }

    static void markFailed(String host) {
        failedHosts.add(host);
    }

    static void clearAll() {
        records.clear();
        failedHosts.clear();
    }

    static void unmarkFailed(String host) {
        failedHosts.remove(host);
    }

    /**
     * Returns a new list built from the current keys, so later cache changes do not alter it.
     */
    static ArrayList getHosts() {
        return new ArrayList<>(records.keySet());
    }

    final void scheduleUpdate() {
        if (DbStore.isEnabled()) {
            updateHandler.post(new CacheUpdateTask(this));
        }
    }
}
