package com.easefun.polyvsdk.server.http;

/**
 * Pluggable strategy for asynchronously executing requests.
 */
public interface AsyncRunner {
    void exec(HTTPSession session);
}
