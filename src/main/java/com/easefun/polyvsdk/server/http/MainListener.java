package com.easefun.polyvsdk.server.http;

import java.io.IOException;
import java.net.Socket;

/**
 * The accept loop: every connection gets a read timeout and a session run by the server's async
 * runner. The loop ends when the server socket is closed.
 */
public class MainListener implements Runnable {

    private final HttpServer server;

    public MainListener(HttpServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        do {
            try {
                Socket socket = server.myServerSocket.accept();
                server.registerConnection(socket);
                socket.setSoTimeout(HttpServer.SOCKET_READ_TIMEOUT);
                server.asyncRunner.exec(new HTTPSession(server, server.tempFileManagerFactory.create(), socket));
            } catch (IOException e) {
                // accept() fails once stop() closes the socket; the loop condition ends it.
            }
        } while (!server.myServerSocket.isClosed());
    }
}
