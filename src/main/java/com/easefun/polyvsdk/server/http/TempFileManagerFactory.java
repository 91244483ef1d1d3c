package com.easefun.polyvsdk.server.http;

/**
 * Pluggable strategy for creating one temp file manager per request.
 */
public interface TempFileManagerFactory {
    TempFileManager create();
}
