/*
 * Runs on the DnsCache update thread to reload persisted host records into memory: it reads every
 * stored record, deletes stale ones from the store, and loads those saved under the current IP
 * type into DnsCache.records.
 */
package com.selrenix.sdk.resolver.core;

import java.util.List;

import com.selrenix.sdk.resolver.core.db.DbStore;
import com.selrenix.sdk.resolver.core.db.TimeUtil;
import com.sundeinfo.vellatia.pullrefresh.HostRecord;

final class CacheUpdateTask implements Runnable {
    private DnsCache cache;

    CacheUpdateTask(DnsCache cache) {
        this.cache = cache;
    }

    @Override
    public final void run() {
        List records = DbStore.getAll();
        String ipType = DbStore.getIpType();
        for (HostRecord record : (List<HostRecord>) records) {
            long recordTime = TimeUtil.toLong(record.time);
            // stored records older than a week are dropped
            if (System.currentTimeMillis() / 1000L - recordTime > 604800L) {
                DbStore.delete(record);
                continue;
            }
            // Records of another IP type stay in the store but are not loaded; loaded ones get
            // their time reset to now, so a stored ttl of 600 expires 600 seconds after this load.
            if (ipType.equals(record.ipType)) {
                record.time = String.valueOf(System.currentTimeMillis() / 1000L);
                // Writing to the map directly skips DnsCache.putRecord, so reloading does not save
                // the records back to the store.
                DnsCache.records.put(record.host, new DnsRecord(record));
            }
        }
    }
}
