/*
 * Static logging entry points used by the resolver classes; every method body is empty, so these
 * calls produce no output.
 */
package com.selrenix.sdk.resolver.core;

final class Logger {
    private static boolean debug = false;
    private static int level = -1;

    static void logError(Throwable err) { }

    static void logDebug(String debugMsg) {
    }

    static void log(String logMsg) { }
}
