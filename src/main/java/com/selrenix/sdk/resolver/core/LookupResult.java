package com.selrenix.sdk.resolver.core;

import org.json.JSONException;

/**
 * One answer of the HTTP-DNS service: {"host": ..., "ips": [...], "ttl": seconds}.
 */
public final class LookupResult {
    private final DnsRecord record;

    public LookupResult(String json) throws JSONException {
        record = new DnsRecord(json);
    }

    DnsRecord getRecord() {
        return record;
    }
}
