/*
 * Handles one connection from start to finish. execute reads the request line and headers, asks
 * the server for a response and sends it. It then always deletes the request's temp files and
 * closes the socket. Query parameters and headers land in maps that the server reads through the
 * getters. The body stays unread unless the server calls parseBody during serve, before the socket
 * is closed. A ResponseException thrown while reading becomes the response, and an IOException
 * ends the session with no answer.
 */
package com.easefun.polyvsdk.server.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One connection: reads a request (request line, headers; the body only through parseBody), lets
 * the server answer it, writes the answer and closes the connection.
 */
public class HTTPSession implements HttpServer.IHTTPSession {

    private final HttpServer server;
    private final TempFileManager tempFileManager;
    private final Socket socket;
    private InputStream inputStream;
    private Method method;
    private String uri;
    private String queryParameterString;
    /**
     * Keeps one value per name: for a repeated name only the first value is kept. Form fields from
     * parseBody overwrite query fields with the same name.
     */
    private Map<String, String> parms = new HashMap<String, String>();
    /**
     * Header names are stored lower-cased, so lookups must use lower case; a repeated header keeps
     * its last value.
     */
    private Map<String, String> headers = new HashMap<String, String>();

    HTTPSession(HttpServer server, TempFileManager tempFileManager, Socket socket) {
        this.server = server;
        this.tempFileManager = tempFileManager;
        this.socket = socket;
    }

    Socket getSocket() {
        return socket;
    }

    void execute() {
        HttpServer.Response r;
        try {
            // Buffered, because readLine pulls one byte at a time.
            inputStream = new BufferedInputStream(socket.getInputStream());
            OutputStream outputStream = socket.getOutputStream();
            try {
                readHeader();
                r = server.serve(this);
                // A null from serve becomes a 500, so the client still gets an answer.
                if (r == null) {
                    r = new HttpServer.Response(HttpServer.Response.Status.INTERNAL_ERROR, HttpServer.MIME_PLAIN_TEXT, "SERVER INTERNAL ERROR: Serve() returned a null response.");
                }
            } catch (ResponseException re) {
                r = new HttpServer.Response(re.getStatus(), HttpServer.MIME_PLAIN_TEXT, re.getMessage());
            }
            // method is null when the request named a method that lookup does not know.
            r.send(outputStream, method);
        } catch (IOException e) {
            // the client went away or timed out: nothing to answer
        } finally {
            // Runs on every path, so temp files created by parseBody never outlive the request.
            tempFileManager.clear();
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Reads up to a newline, drops every carriage return and decodes the bytes as UTF-8; for
     * example, "GET / HTTP/1.1\r\n" yields "GET / HTTP/1.1".
     */
    private String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = inputStream.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        // Returns null only at end of stream with nothing read. A last line without a newline is
        // still returned.
        return c == -1 && line.size() == 0 ? null : line.toString("UTF-8");
    }

    private void readHeader() throws IOException, ResponseException {
        String requestLine = readLine();
        // Splits on single spaces. A missing line, or one with fewer than two parts such as "GET",
        // is rejected with 400.
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        if (parts.length < 2) {
            throw new ResponseException(HttpServer.Response.Status.BAD_REQUEST, "BAD REQUEST: Syntax error.");
        }
        method = Method.lookup(parts[0]);
        String target = parts[1];
        // uri keeps only the part before '?', decoded by decodePercent, while everything after '?'
        // is kept raw and also decoded into parms.
        int qmi = target.indexOf('?');
        if (qmi >= 0) {
            queryParameterString = target.substring(qmi + 1);
            for (Map.Entry<String, List<String>> e : server.decodeParameters(queryParameterString).entrySet()) {
                // An empty value list stores an empty string; otherwise the first value is kept.
                parms.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
            }
            target = target.substring(0, qmi);
        }
        uri = server.decodePercent(target);
        // Headers end at the first empty line or at end of stream. Lines without a colon are
        // skipped.
        for (String line = readLine(); line != null && line.length() > 0; line = readLine()) {
            int p = line.indexOf(':');
            if (p >= 0) {
                // Name and value are trimmed, so "Content-Length: 12" is stored as content-length
                // with value 12.
                headers.put(line.substring(0, p).trim().toLowerCase(Locale.US), line.substring(p + 1).trim());
            }
        }
    }

    @Override
    public void parseBody(Map<String, String> files) throws IOException, ResponseException {
        // With no content-length the body counts as empty. A non-numeric value throws
        // NumberFormatException.
        long size = headers.containsKey("content-length") ? Long.parseLong(headers.get("content-length")) : 0;
        // The file is registered with tempFileManager, so execute deletes it after the response.
        File file = tempFileManager.createTempFile();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[512];
            // Reads exactly size bytes, at most 512 per read. For example, 1300 bytes arrive as
            // 512, 512 and 276 when each read fills its request.
            while (size > 0) {
                int n = inputStream.read(buf, 0, (int) Math.min(size, buf.length));
                // The stream ending early is answered with 400 instead of leaving the body short
                // without notice.
                if (n == -1) {
                    throw new ResponseException(HttpServer.Response.Status.BAD_REQUEST, "BAD REQUEST: Body shorter than Content-Length.");
                }
                out.write(buf, 0, n);
                body.write(buf, 0, n);
                size -= n;
            }
        } finally {
            // Closed in finally, so the file handle is freed even when the body is short.
            out.close();
        }
        String contentType = headers.get("content-type");
        // Form bodies are merged into parms. Any other body is passed back as a file path under
        // the key content in the caller's map.
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, List<String>> e : server.decodeParameters(body.toString("UTF-8")).entrySet()) {
                parms.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
            }
        } else {
            files.put("content", file.getAbsolutePath());
        }
    }

    @Override
    public Map<String, String> getParms() {
        return parms;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public Method getMethod() {
        return method;
    }

    @Override
    public String getQueryParameterString() {
        return queryParameterString;
    }
}
