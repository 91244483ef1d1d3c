package com.easefun.polyvsdk.server.http;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the temp files of one request and deletes them all when the request ends.
 */
public class TempFileManager {

    private final File tmpdir;
    private final List<File> tempFiles = new ArrayList<File>();

    public TempFileManager(String tmpdir) {
        this.tmpdir = new File(tmpdir);
    }

    public File createTempFile() throws IOException {
        File file = File.createTempFile("NanoHTTPD-", "", tmpdir);
        tempFiles.add(file);
        return file;
    }

    public void clear() {
        for (File file : tempFiles) {
            file.delete();
        }
        tempFiles.clear();
    }
}
