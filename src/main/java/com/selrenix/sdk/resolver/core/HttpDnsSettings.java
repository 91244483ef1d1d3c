package com.selrenix.sdk.resolver.core;

/**
 * The host being looked up and where the HTTP-DNS service is. The system property httpdns.url
 * points the service elsewhere.
 */
public final class HttpDnsSettings {
    private static final HttpDnsSettings INSTANCE = new HttpDnsSettings();
    private String host;

    public static HttpDnsSettings getInstance() {
        return INSTANCE;
    }

    void setHost(String host) {
        this.host = host;
    }

    public String getRequestUrl() {
        if (host == null) {
            return null;
        }
        return System.getProperty("httpdns.url", "http://httpdns.example/d") + "?host=" + host;
    }

    public void onResult(LookupResult result) {
        DnsCache.putRecord(host, result.getRecord());
    }

    public void onError(Throwable error) {
        Logger.logError(error);
    }
}
