/*
 * Picks the first spec in the list that the socket supports for each TLS connection attempt,
 * starting after the spec tried last, and decides after a failure whether to try again.
 * selectConnectionSpec moves nextModeIndex past its choice and records whether a later compatible
 * spec exists. shouldRetry marks later attempts as fallbacks and retries only when that record
 * says another spec remains. Calls alternate: select, then shouldRetry on an IOException, then
 * select again for the new socket.
 */
package com.telmevik.ebeauty.network.api;

import com.squareup.okhttp.ConnectionSpec;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

public class ConnectionSpecSelector {
    /**
     * The specs to attempt with connecting. Elements to the left should be
     * preferred.
     */
    private final List<ConnectionSpec> connectionSpecs;

    /**
     * The index of the next spec to use in {@link #connectionSpecs}.
     */
    private int nextModeIndex = 0;

    /**
     * Whether the previous connection attempt failed.
     */
    private boolean isFallback;

    // whether a spec after the selected one is still compatible
    private boolean fallbackCompatible;
    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    /**
     * Scans from nextModeIndex, which selectConnectionSpec has already moved past its choice, so
     * this tells whether a fallback remains: with specs [A, B, C] and A chosen, it checks only B
     * and C.
     */
    private boolean hasCompatibleSpecAfter(SSLSocket socket) {
        for (int i = nextModeIndex; i < connectionSpecs.size(); i++) {
            if (connectionSpecs.get(i).isCompatible(socket)) {
                return true;
            }
        }
        return false;
    }

    public ConnectionSpec selectConnectionSpec(SSLSocket socket) throws UnknownServiceException {
        ConnectionSpec connectionSpec = null;
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec candidate = connectionSpecs.get(i);
            if (candidate.isCompatible(socket)) {
                connectionSpec = candidate;
                // Storing i + 1 makes the next call skip this spec; if A at index 0 is picked, the
                // retry starts at B.
                nextModeIndex = i + 1;
                break;
            }
        }

        // Reached when no spec from nextModeIndex on suits the socket, including when every spec
        // has already been tried.
        if (connectionSpec == null) {
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback="
                    + isFallback + ", modes=" + connectionSpecs
                    + ", supported protocols=" + Arrays.toString(socket.getEnabledProtocols()));
        }

        // Runs after nextModeIndex is updated so the chosen spec itself is not counted as a
        // fallback.
        fallbackCompatible = hasCompatibleSpecAfter(socket);
        com.squareup.okhttp.internal.Internal.instance.apply(connectionSpec, socket, isFallback);
        return connectionSpec;
    }

    public boolean shouldRetry(IOException e) {
        // Set before any check, so even a call that returns false makes the next selection a
        // fallback.
        isFallback = true;
        // Protocol errors and interrupted I/O, which includes socket timeouts, are never retried.
        if (e instanceof ProtocolException)
            return false;

        if (e instanceof InterruptedIOException)
            return false;

        // certificate problems are not retried
        boolean tlsFailure = (e instanceof SSLHandshakeException) &&
                (e.getCause() instanceof CertificateException);

        if (tlsFailure)
            return false;

        if (e instanceof SSLPeerUnverifiedException)
            return false;

        tlsFailure = e instanceof SSLHandshakeException || e instanceof SSLProtocolException;

        // Only handshake or TLS protocol failures are retried, and only when a later compatible
        // spec existed at the last selection.
        return tlsFailure && fallbackCompatible;
    }
}
