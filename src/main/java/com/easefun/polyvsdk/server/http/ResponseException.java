package com.easefun.polyvsdk.server.http;

/**
 * Thrown while reading a request; its status and message become the response.
 */
public final class ResponseException extends Exception {

    private final HttpServer.Response.Status status;

    public ResponseException(HttpServer.Response.Status status, String message) {
        super(message);
        this.status = status;
    }

    public HttpServer.Response.Status getStatus() {
        return status;
    }
}
