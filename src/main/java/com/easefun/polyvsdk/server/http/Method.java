package com.easefun.polyvsdk.server.http;

/**
 * HTTP request methods the server recognises.
 */
public enum Method {
    GET, PUT, POST, DELETE, HEAD, OPTIONS;

    /**
     * Returns null for a method name the server does not know.
     */
    static Method lookup(String method) {
        for (Method m : Method.values()) {
            if (m.toString().equalsIgnoreCase(method)) {
                return m;
            }
        }
        return null;
    }
}
