package com.easefun.polyvsdk.server.http;

/**
 * Keeps request bodies in the JVM's temp directory.
 */
public class DefaultTempFileManagerFactory implements TempFileManagerFactory {
    @Override
    public TempFileManager create() {
        return new TempFileManager(System.getProperty("java.io.tmpdir"));
    }
}
