/*
 * Logs an error with the throwable's message appended directly to the given text.
 */
package util;

import logging.AdLog;

public final class ErrorLog {
    private ErrorLog() {}

    public static void logError(String message, Throwable error) {
        AdLog.error(message + error.getMessage(), error);
    }
}
