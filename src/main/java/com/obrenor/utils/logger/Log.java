/*
 * Holds one process-wide ILogger, created as a SimpleLogger when the class loads, and forwards
 * every static call to it, so the level and key set here govern all later calls. logDebug,
 * logWarning and logCritical are named aliases for the d, w and c forwards.
 */
package com.obrenor.utils.logger;

import com.obrenor.utils.logger.implementation.SimpleLogger;

/**
 * Static facade over one shared ILogger. Calls made through the com.obrenor.utils.Log subclass reach
 * the same instance.
 */
public class Log {

    /**
     * Created eagerly at class initialization; nothing shown reassigns it, so get() returns this
     * same instance on every call.
     */
    private static ILogger logger = new SimpleLogger();

    public static ILogger get()
    {
        return logger;
    }

    /**
     * Changing the key affects every message logged afterwards by any caller, since all of them
     * share this one logger.
     */
    public static void setLogKey(long logKey)
    {
        get().setLogKey(logKey);
    }

    public static void setLogLevel(ILogger.eLogLevel logLevel)
    {
        get().setLogLevel(logLevel);
    }

    public static void c(String tag, String message)
    {
        get().c(tag, message);
    }

    public static void c(String tag, String message, Throwable throwable)
    {
        get().c(tag, message, throwable);
    }

    public static void w(String tag, String message)
    {
        get().w(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable)
    {
        get().w(tag, message, throwable);
    }

    public static void d(String tag, String message)
    {
        get().d(tag, message);
    }

    public static void d(String tag, String message, Throwable throwable)
    {
        get().d(tag, message, throwable);
    }

    public static void i(String tag, String message)
    {
        get().i(tag, message);
    }

    public static void i(String tag, String message, Throwable throwable)
    {
        get().i(tag, message, throwable);
    }

    public static void v(String tag, String message)
    {
        get().v(tag, message);
    }

    public static void v(String tag, String message, Throwable throwable)
    {
        get().v(tag, message, throwable);
    }

    public static void s(String tag, String message) {
        get().s(tag, message);
    }

    public static void s(String tag, String message, Throwable throwable) {
        get().s(tag, message, throwable);
    }

    public static void logDebug(String tag, String message) {
        d(tag, message);
    }

    public static void logWarning(String tag, String message) {
        w(tag, message);
    }

    /**
     * Only the critical alias takes a throwable; the debug and warning aliases forward to the
     * two-argument overloads.
     */
    public static void logCritical(String tag, String message, Throwable throwable) {
        c(tag, message, throwable);
    }
}
