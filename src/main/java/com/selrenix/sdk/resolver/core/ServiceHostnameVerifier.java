package com.selrenix.sdk.resolver.core;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class ServiceHostnameVerifier implements HostnameVerifier {
    private Client service;

    ServiceHostnameVerifier(Client service) {
        this.service = service;
    }

    // the request goes to a fixed server IP, so the certificate is checked against that IP
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        Logger.log("Https request, set hostnameVerifier");
        // The hostname argument is ignored. Every connection using this verifier is checked
        // against the same fixed address.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify("203.0.113.1", session);
    }
}
