/*
 * Declares the logging contract: a threshold level, a numeric key, one pair of tag/message methods
 * per severity, and log(String), which comes from HttpLoggingInterceptor.Logger so an
 * implementation can serve as an OkHttp interceptor's sink.
 */
package com.obrenor.utils.logger;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 *
 *
 * To set the log level just use: Log.get().setLogLevel(ILogger.eLogLevel.DEBUG)
 *
 */
public interface ILogger extends HttpLoggingInterceptor.Logger{

    /**
     * Each number doubles from CRITICAL upward, with NONE at zero; SimpleLogger compares these
     * numbers with <= against the configured level to decide whether a message is written.
     */
    public enum eLogLevel {
        NONE(0, "none"),
        CRITICAL(1, "critical"),
        WARNING(2, "warning"),
        DEBUG(4, "debug"),
        INFO(8, "info"),
        VERBOSE(16, "verbose"),
        SENSITIVE(32, "sensitive");

        private int value;
        private String tag;

        eLogLevel(int value, String tag)
        {
            this.value = value;
            this.tag = tag;
        }

        public int getValue()
        {
            return this.value;
        }

        public String getTag()
        {
            return this.tag;
        }
    };


    public void setLogLevel(eLogLevel logLevel);

    /**
     * The key is a long whose bytes SimpleLogger applies to every logged tag and message.
     */
    public void setLogKey(long logKey);

    public void c(String tag, String message);

    public void c(String tag, String message, Throwable throwable);

    public void w(String tag, String message);

    public void w(String tag, String message, Throwable throwable);

    public void d(String tag, String message);

    public void d(String tag, String message, Throwable throwable);

    public void i(String tag, String message);

    public void i(String tag, String message, Throwable throwable);

    public void v(String tag, String message);

    public void v(String tag, String message, Throwable throwable);

    public void s(String tag, String message);

    public void s(String tag, String message, Throwable throwable);

    public void log(String message);
}
