package com.easefun.polyvsdk.server.http;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * A simple, tiny, embeddable HTTP server.
 */

public abstract class HttpServer {

    /**
     * Common mime type for dynamic content: plain text
     */
    public static final String MIME_PLAIN_TEXT = "text/plain";
    /**
     * Common mime type for dynamic content: html
     */
    public static final String MIME_HTML = "text/html";
    /**
     * Key used in the params Map to store the raw query string.
     */
    private static final String QUERY_STRING_KEY = "NanoHttpd.QUERY_STRING";
    /**
     * A null hostname binds the wildcard address, which accepts connections on all interfaces.
     */
    private final String hostname;
    public static final int SOCKET_READ_TIMEOUT = 5000;
    /**
     * Pluggable strategy for asynchronously executing requests.
     */
    AsyncRunner asyncRunner;
    /**
     * Socket to listen to.
     */
    ServerSocket myServerSocket;
    /**
     * Pluggable strategy for creating and cleaning up temporary files.
     */
    TempFileManagerFactory tempFileManagerFactory;
    private final int myPort;
    /**
     * Guarded by this. Registration, removal and closeAll are all synchronized.
     */
    private Set<Socket> openConnections = new HashSet<Socket>();
    /**
     * The main listener thread.
     */
    private Thread myThread;

    /**
     * Constructs an HTTP server on given port.
     */
    public HttpServer(int port) {
        this(null, port);
    }

    /**
     * Constructs an HTTP server on given hostname and port.
     */
    public HttpServer(String hostname, int port) {
        this.hostname = hostname;
        this.myPort = port;
        // Default strategies are installed here. The setters can replace them before start().
        setAsyncRunner(new DefaultAsyncRunner(this));
        setTempFileManagerFactory(new DefaultTempFileManagerFactory());
    }

    /**
     * Close failures are swallowed in all three helpers, so shutdown continues past a broken
     * socket.
     */
    private static final void closeServerSocket(ServerSocket s) {
        if (s != null) {
            try {
                s.close();
            } catch (final IOException e) {
            }
        }
    }

    private static final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // once the close method is called,an exception may be thrown
            }
        }
    }

    private static final void closeSocket(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (final IOException e) {

            }
        }
    }

    /**
     * Override this to customize the server.
     *
     * @param session The HTTP session
     * @return HTTP response, see class Response for details
     */
    public Response serve(IHTTPSession session) {
        // PUT and POST bodies are parsed first. A parse failure becomes the response, and
        // handleRequest is not called.
        Map<String, String> files = new HashMap<String, String>();
        Method method = session.getMethod();
        if (Method.PUT.equals(method) || Method.POST.equals(method)) {
            try {
                session.parseBody(files);
            } catch (IOException ioe) {
                return new Response(Response.Status.INTERNAL_ERROR, MIME_PLAIN_TEXT, "SERVER INTERNAL ERROR: IOException: " + ioe.getMessage());
            } catch (ResponseException re) {
                return new Response(re.getStatus(), MIME_PLAIN_TEXT, re.getMessage());
            }
        }

        Map<String, String> parms = session.getParms();
        // The raw query string is stored in the same map under a reserved key, so
        // getQueryParameters can decode it later.
        parms.put(QUERY_STRING_KEY, session.getQueryParameterString());
        return handleRequest(session.getUri(), method, session.getHeaders(), parms, files);
    }

    /**
     * Override this to customize the server.
     *
     * @param uri
     * @param method
     * @param files
     * @return HTTP response, see class Response for details
     */
    @Deprecated
    public Response handleRequest(String uri, Method method, Map<String, String> headers, Map<String, String> parms, Map<String, String> files) {
        return new Response(Response.Status.NOT_FOUND, MIME_PLAIN_TEXT, "Not Found");
    }

    /**
     * Return the query parameters
     */
    protected Map<String, List<String>> getQueryParameters(Map<String, String> parms) {
        // Without the reserved key, for example when serve was overridden, this gets null and
        // returns an empty map.
        return decodeParameters(parms.get(QUERY_STRING_KEY));
    }

    /**
     * Pluggable strategy for asynchronously executing requests.
     *
     * @param asyncRunner new strategy for handling threads.
     */
    public void setAsyncRunner(AsyncRunner asyncRunner) {
        this.asyncRunner = asyncRunner;
    }

    /**
     * Pluggable strategy for creating and cleaning up temporary files.
     *
     * @param tempFileManagerFactory new strategy for handling temp files.
     */
    public void setTempFileManagerFactory(TempFileManagerFactory tempFileManagerFactory) {
        this.tempFileManagerFactory = tempFileManagerFactory;
    }

    /**
     * Registers that a new connection has been set up.
     *
     * @param socket the {@link Socket} for the connection.
     */
    public synchronized void registerConnection(Socket socket) {
        openConnections.add(socket);
    }

    /**
     * Registers that a connection has been closed
     *
     * @param socket the {@link Socket} for the connection.
     */
    public synchronized void unregisterConnection(Socket socket) {
        openConnections.remove(socket);
    }

    /**
     * Start the server.
     *
     */
    public void start() throws IOException {
        myServerSocket = new ServerSocket();
        // Throws if the port is taken or out of range. In that case no listener thread is created.
        myServerSocket.bind((hostname != null) ? new InetSocketAddress(hostname, myPort) : new InetSocketAddress(myPort));

        myThread = new Thread(new MainListener(this));
        // Daemon, so the listener does not keep the JVM alive.
        myThread.setDaemon(true);
        myThread.setName("NanoHttpd Main Listener");
        myThread.start();
    }

    /**
     * Decodes a percent-encoded UTF-8 string; returns null if the encoding is
     * not supported.
     */
    protected String decodePercent(String str) {
        String decoded = null;
        try {
            decoded = URLDecoder.decode(str, "UTF8");
        } catch (UnsupportedEncodingException ignored) {

        }
        return decoded;
    }

    /**
     * Stop the server.
     */
    public void stop() {
        try {
            // The listening socket is closed before the join, so a thread blocked in accept() on
            // it is released. If start() never ran, myThread is null and the catch below prints
            // the trace.
            closeServerSocket(myServerSocket);
            closeAllConnections();
            myThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes parameters in percent-encoded URI-format ( e.g.
     * "name=Jack%20Daniels&pass=Single%20Malt" ) and returns them as a Map.
     */
    protected Map<String, List<String>> decodeParameters(String queryString) {
        Map<String, List<String>> parms = new HashMap<String, List<String>>();
        if (queryString != null) {
            StringTokenizer st = new StringTokenizer(queryString, "&");
            while (st.hasMoreTokens()) {
                String e = st.nextToken();
                int sep = e.indexOf('=');
                // Keys are trimmed, values are not. A token without '=' gets an empty list.
                // Repeated keys collect in order: "a=1&b&a=2" gives a=[1,2], b=[].
                String key = (sep >= 0) ? decodePercent(e.substring(0, sep)).trim() : decodePercent(e).trim();
                if (!parms.containsKey(key)) {
                    parms.put(key, new ArrayList<String>());
                }
                String value = (sep >= 0) ? decodePercent(e.substring(sep + 1)) : null;
                if (value != null) {
                    parms.get(key).add(value);
                }
            }
        }
        return parms;
    }

    /**
     * Closes all currently open connections.
     */
    public synchronized void closeAllConnections() {
        for (final Socket socket : openConnections) {
            closeSocket(socket);
        }
    }

    /**
     * Get the port at which the server is listening.
     *
     * @return the port number.
     */
    public final int getListeningPort() {
        // Returns -1 before start().
        return myServerSocket == null ? -1 : myServerSocket.getLocalPort();
    }

    /**
     * Returns true once the server socket and the listener thread have been
     * created.
     */
    public final boolean wasStarted() {
        return myServerSocket != null && myThread != null;
    }

    /**
     * Returns true while the server socket is open and the listener thread runs.
     */
    public final boolean isAlive() {
        return wasStarted() && !myServerSocket.isClosed() && myThread.isAlive();
    }

    /**
     * A request as the server sees it.
     */
    public interface IHTTPSession {
        Map<String, String> getParms();

        Map<String, String> getHeaders();

        /**
         * @return the path part of the URL, percent-decoded.
         */
        String getUri();

        String getQueryParameterString();

        Method getMethod();

        /**
         * Reads the request body: a form's fields go into the parms, any other body into a temp
         * file whose path is put in files under "content".
         */
        void parseBody(Map<String, String> files) throws IOException, ResponseException;
    }

    /**
     * HTTP response. The connection is closed after the body, so no length is needed.
     */
    public static class Response {

        public enum Status {
            OK(200, "OK"), BAD_REQUEST(400, "Bad Request"), NOT_FOUND(404, "Not Found"), INTERNAL_ERROR(500, "Internal Server Error");

            private final int requestStatus;
            private final String description;

            Status(int requestStatus, String description) {
                this.requestStatus = requestStatus;
                this.description = description;
            }

            public String getDescription() {
                return "" + requestStatus + " " + description;
            }
        }

        private final Status status;
        private final String mimeType;
        private final InputStream data;

        public Response(Status status, String mimeType, InputStream data) {
            this.status = status;
            this.mimeType = mimeType;
            this.data = data;
        }

        public Response(Status status, String mimeType, String txt) {
            this(status, mimeType, new ByteArrayInputStream(txt == null ? new byte[0] : txt.getBytes(Charset.forName("UTF-8"))));
        }

        /**
         * Writes status line, headers and (except for HEAD) the body, then closes the body.
         */
        void send(OutputStream outputStream, Method requestMethod) throws IOException {
            try {
                PrintWriter pw = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                pw.print("HTTP/1.1 " + status.getDescription() + " \r\n");
                pw.print("Content-Type: " + mimeType + "\r\n");
                pw.print("Connection: close\r\n\r\n");
                pw.flush();
                if (requestMethod != Method.HEAD) {
                    byte[] buff = new byte[16 * 1024];
                    for (int read; (read = data.read(buff)) != -1; ) {
                        outputStream.write(buff, 0, read);
                    }
                }
                outputStream.flush();
            } finally {
                closeQuietly(data);
            }
        }
    }

}
