package com.selrenix.sdk.resolver.core;

/**
 * Throwable carrying an HTTP status code; IpFetchTask builds one for a non-200 response and passes
 * it to onError.
 */
public final class ResponseCodeException extends Throwable {
    private int code;

    public ResponseCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
