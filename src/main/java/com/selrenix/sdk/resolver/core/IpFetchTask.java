/*
 * Performs one HTTP(S) lookup against the URL from HttpDnsSettings, parses the body into a
 * LookupResult and hands it to HttpDnsSettings.onResult; failures are reported through onError.
 * Results travel only through those callbacks: fetchIps returns an empty array on every path, and
 * call simply delegates to it. Thrown exceptions trigger a retry while the retries counter is
 * positive.
 */
package com.selrenix.sdk.resolver.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

public final class IpFetchTask implements Callable {
    /**
     * Shared across the recursive retries and never reset, so retries 2 allows up to three
     * attempts in total, and a later call on the same instance gets only what is left.
     */
    private int retries;

    public IpFetchTask(int retries) {
        this.retries = retries;
    }

    private String[] fetchIps() {
        BufferedReader reader = null;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            String requestUrl = HttpDnsSettings.getInstance().getRequestUrl();
            // No URL means no request and no onError call.
            if (requestUrl == null) {
                return new String[0];
            }
            connection = (HttpURLConnection)(new URL(requestUrl)).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection urlConnection = (HttpsURLConnection) connection;
                // HTTPS connections get a FetchHostnameVerifier in place of the default host
                // check.
                urlConnection.setHostnameVerifier(new FetchHostnameVerifier(this));
            }
            int code = connection.getResponseCode();
            // A non-200 status is reported as a ResponseCodeException but returns without
            // retrying, since only thrown exceptions reach the retry path.
            if (code != 200) {
                Logger.logDebug("response code is " + code + " expect 200");
                HttpDnsSettings.getInstance().onError(new ResponseCodeException(connection.getResponseCode(), ""));
                return new String[0];
            }
            inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder resultJson = new StringBuilder();
            String line;
            // Lines are concatenated without separators, which is enough for a JSON body.
            while ((line = reader.readLine()) != null) {
                resultJson.append(line);
            }
            LookupResult lookupResult = new LookupResult(resultJson.toString());
            HttpDnsSettings.getInstance().onResult(lookupResult);
        } catch (Exception e) {
            Logger.logError(e);
            HttpDnsSettings.getInstance().onError(e);
            if (retries > 0) {
                retries--;
                // The retry runs inside this catch, so the current connection is closed by this
                // call's finally only after the nested attempt finishes.
                return fetchIps();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException err) {
                Logger.logError(err);
            }
        }
        return new String[0];
    }

    @Override
    public final Object call() {
        return fetchIps();
    }
}
