package com.selrenix.sdk.resolver.core;

/**
 * Resolves a host from the cache, asking the HTTP-DNS service when the host is unknown or its
 * record has expired. A host the service could not answer is not asked again.
 */
public final class Client implements ConfigSource {
    private volatile boolean enabled;

    @Override
    public synchronized String resolve(String hostname) {
        if (!enabled || !HashUtil.isValidHost(hostname) || DnsCache.isFailed(hostname)) {
            return null;
        }
        DnsRecord record = DnsCache.getRecord(hostname);
        if (record == null || record.isExpired()) {
            synchronized (Client.class) {
                HttpDnsSettings.getInstance().setHost(hostname);
                new IpFetchTask(2).call();
                record = DnsCache.getRecord(hostname);
            }
        }
        if (record == null || record.getIps() == null || record.getIps().length == 0) {
            DnsCache.markFailed(hostname);
            return null;
        }
        return record.getIps()[0];
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            DnsCache.getInstance().scheduleUpdate();
        }
    }
}
