/*
 * Wraps an HTTP status with the code field read from a JSON body; a body that is not JSON or has
 * no code field makes the constructor throw JSONException.
 */
package com.selrenix.sdk.resolver.core;

import org.json.JSONException;
import org.json.JSONObject;

final class ApiResponse {
    private int status;
    private String code;

    ApiResponse(int status, String responseBody) throws JSONException {
        this.status = status;
        this.code = (new JSONObject(responseBody)).getString("code");
    }

    public final String getCode() {
        return code;
    }
}
