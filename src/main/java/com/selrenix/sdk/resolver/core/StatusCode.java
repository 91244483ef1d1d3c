/*
 * Defines four public int constants numbered 1 to 4 for status values; the class itself carries no
 * state.
 */
package com.selrenix.sdk.resolver.core;

public final class StatusCode {
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;

    protected StatusCode() {
    }
}
