/*
 * Maps a hostname to a string result and can be switched on or off.
 */
package com.selrenix.sdk.resolver.core;

public interface ConfigSource {
    String resolve(String hostname);
    void setEnabled(boolean enabled);
}
