/*
 * Holds one host's resolved IP addresses with a ttl and a fetch time, both in seconds, and
 * converts between the persisted HostRecord form and this in-memory form. Records are built from a
 * stored HostRecord or from a JSON response; toCacheRecord turns them back for DbStore, and
 * isExpired compares time plus ttl with the current clock.
 */
package com.selrenix.sdk.resolver.core;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.selrenix.sdk.resolver.core.db.DbStore;
import com.selrenix.sdk.resolver.core.db.TimeUtil;
import com.sundeinfo.vellatia.pullrefresh.HostRecord;
import com.sundeinfo.vellatia.pullrefresh.internal.IpRecord;

class DnsRecord {
    private String host;
    private String[] ips;
    private long ttl;
    private long time;

    /**
     * Takes the ttl from the first IP entry only; with a null or empty ip list, ips stays null and
     * ttl stays 0.
     */
    DnsRecord(HostRecord resolveResponse) {
        host = resolveResponse.host;
        time = TimeUtil.toLong(resolveResponse.time);
        if (resolveResponse.ips != null && resolveResponse.ips.size() > 0) {
            int size = resolveResponse.ips.size();
            if (size > 0) {
                ttl = TimeUtil.toLong(((IpRecord)resolveResponse.ips.get(0)).ttl);
                ips = new String[size];
                for (int i = 0; i < size; i++) {
                    ips[i] = ((IpRecord)resolveResponse.ips.get(i)).ip;
                }
            }
        }
    }

    /**
     * Expects host, an ips array and a numeric ttl, throwing JSONException if any is missing; the
     * fetch time is stamped as the current second rather than read from the JSON.
     */
    DnsRecord(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        host = object.getString("host");
        JSONArray jsonArray = object.getJSONArray("ips");
        int len = jsonArray.length();
        ips = new String[len];
        for (int i = 0; i < len; i++) {
            ips[i] = jsonArray.getString(i);
        }
        ttl = object.getLong("ttl");
        time = System.currentTimeMillis() / 1000;
    }

    /**
     * Returns an empty string when HashUtil.isValidHost rejects the host; otherwise the
     * dash-joined string built from the host and ip is passed to HashUtil.hash.
     */
    static String buildKey(String host, String ip) {
        if (!HashUtil.isValidHost(host)) {
            return "";
        }
        StringBuilder sb = new StringBuilder().append(host).append("-").append((String)null).append("-").append(ip);
        String key = "";
        try {
            key = HashUtil.hash(sb.toString());
        } catch (NoSuchAlgorithmException e) {
            // an empty key is returned when hashing is unavailable
        }
        return key;
    }

    /**
     * Uses the store's current IP type, which CacheUpdateTask later matches on reload; every IP
     * entry gets the same ttl, and with no IPs the ips list is left null, which makes
     * DnsCache.putRecord delete instead of save.
     */
    HostRecord toCacheRecord() {
        HostRecord cacheRecord = new HostRecord();
        cacheRecord.host = host;
        cacheRecord.time = String.valueOf(time);
        cacheRecord.ipType = DbStore.getIpType();
        if (ips != null && ips.length > 0) {
            cacheRecord.ips = new ArrayList<>();
            for (String ip : ips) {
                IpRecord entry = new IpRecord();
                entry.ip = ip;
                entry.ttl = String.valueOf(ttl);
                cacheRecord.ips.add(entry);
            }
        }
        return cacheRecord;
    }

    String[] getIps() {
        return ips;
    }

    long getTtl() {
        return ttl;
    }

    long getTime() {
        return time;
    }

    /**
     * Expiry is strict: with time 1000 and ttl 60, the record is still valid at second 1060 and
     * expired from 1061.
     */
    boolean isExpired() {
        return (getTime() + getTtl()) < (System.currentTimeMillis() / 1000);
    }

    @Override
    public String toString() {
        String recordStr = "host: " + host + " ip cnt: " + (ips == null ? 0 : ips.length) + " ttl: " + ttl;
        for (int i = 0; ips != null && i < ips.length; i++) {
            recordStr += "\n ip: " +  ips[i];
        }
        return recordStr;
    }
}
