package com.easefun.polyvsdk.server.http;

/**
 * Default threading strategy: one daemon thread per connection. The connection is unregistered
 * from the server when its session ends.
 */
public class DefaultAsyncRunner implements AsyncRunner {

    private final HttpServer server;
    private long requestCount;

    public DefaultAsyncRunner(HttpServer server) {
        this.server = server;
    }

    @Override
    public void exec(final HTTPSession session) {
        ++requestCount;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    session.execute();
                } finally {
                    server.unregisterConnection(session.getSocket());
                }
            }
        });
        t.setDaemon(true);
        t.setName("NanoHttpd Request Processor (#" + requestCount + ")");
        t.start();
    }
}
