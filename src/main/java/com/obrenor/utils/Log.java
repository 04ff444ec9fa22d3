/*
 * Translates an eLogLevel into an OkHttp HttpLoggingInterceptor level, and inherits every static
 * logging call of the logger package's Log.
 */
package com.obrenor.utils;

import com.obrenor.utils.logger.ILogger;

import okhttp3.logging.HttpLoggingInterceptor;

public class Log extends com.obrenor.utils.logger.Log{

    public static HttpLoggingInterceptor.Level getHttpInterceptorLogLevel(ILogger.eLogLevel logLevel)
    {
        HttpLoggingInterceptor.Level level;

        switch (logLevel)
        {
            case NONE:
                level = HttpLoggingInterceptor.Level.NONE;
                break;
            case WARNING:
                level = HttpLoggingInterceptor.Level.HEADERS;
                break;
            case SENSITIVE:
                level = HttpLoggingInterceptor.Level.BASIC;
                break;
            // CRITICAL, DEBUG, INFO and VERBOSE land here and get BODY; a null logLevel throws
            // NullPointerException at the switch.
            default:
                level = HttpLoggingInterceptor.Level.BODY;
                break;
        }

        return level;
    }
}
