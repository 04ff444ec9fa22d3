/*
 * Implements ILogger by filtering each call against a stored threshold and, when it passes,
 * transforming both tag and message with the stored key before writing them through
 * android.util.Log.i. All twelve severity methods share the same shape and differ only in the
 * level they test; log(String) feeds OkHttp interceptor output in at VERBOSE. Level and key are
 * plain fields read on every call, so a setter takes effect on the next message.
 */
package com.obrenor.utils.logger.implementation;

import com.obrenor.utils.logger.ILogger;

public class SimpleLogger implements ILogger {

    /**
     * Starts at CRITICAL, so until setLogLevel is called only c calls are written.
     */
    private eLogLevel logLevel = eLogLevel.CRITICAL;
    private long logKey = 0;

    @Override
    public void c(String tag, String message) {
        if (isShouldLog(eLogLevel.CRITICAL))
        {
            android.util.Log.i(obfuscate(tag, logKey), obfuscate(message, logKey));
        }
    }

    @Override
    public void c(String tag, String message, Throwable throwable) {
        if (isShouldLog(eLogLevel.CRITICAL))
        {
            android.util.Log.i(obfuscate(tag, logKey) , obfuscate(message, logKey), throwable);
        }
    }

    @Override
    public void w(String tag, String message) {
        if (isShouldLog(eLogLevel.WARNING))
        {
            android.util.Log.i(obfuscate(tag, logKey), obfuscate(message, logKey));
        }
    }

    @Override
    public void w(String tag, String message, Throwable throwable) {
        if (isShouldLog(eLogLevel.WARNING))
        {
            android.util.Log.i(obfuscate(tag, logKey), obfuscate(message, logKey), throwable);
        }
    }

    @Override
    public void d(String tag, String message) {
        if (isShouldLog(eLogLevel.DEBUG))
        {
            android.util.Log.i(obfuscate(tag, logKey), obfuscate(message, logKey));
        }
    }

    @Override
    public void d(String tag, String message, Throwable throwable) {
        if (isShouldLog(eLogLevel.DEBUG))
        {
            android.util.Log.i(obfuscate(tag, logKey), obfuscate(message, logKey), throwable);
        }
    }

    @Override
    public void i(String tag, String message) {
        if (isShouldLog(eLogLevel.INFO))
        {
            android.util.Log.i(obfuscate(tag, logKey), obfuscate(message, logKey));
        }
    }

    @Override
    public void i(String tag, String message, Throwable throwable) {
        if (isShouldLog(eLogLevel.INFO))
        {
            android.util.Log.i(obfuscate(tag, logKey), obfuscate(message, logKey), throwable);
        }
    }

    @Override
    public void v(String tag, String message) {
        if (isShouldLog(eLogLevel.VERBOSE))
        {
            android.util.Log.i(obfuscate(tag, logKey), obfuscate(message, logKey));
        }
    }

    @Override
    public void v(String tag, String message, Throwable throwable) {
        if (isShouldLog(eLogLevel.VERBOSE))
        {
            android.util.Log.i(obfuscate(tag, logKey), obfuscate(message, logKey), throwable);
        }
    }

    @Override
    public void s(String tag, String message) {
        if (isShouldLog(eLogLevel.SENSITIVE))
        {
            android.util.Log.i(obfuscate(tag, logKey), obfuscate(message, logKey));
        }
    }

    @Override
    public void s(String tag, String message, Throwable throwable) {
        if (isShouldLog(eLogLevel.SENSITIVE))
        {
            android.util.Log.i(obfuscate(tag, logKey) , obfuscate(message, logKey), throwable);
        }
    }


    @Override
    public void setLogLevel(eLogLevel logLevel)
    {
        this.logLevel = logLevel;
    }

    @Override
    public void setLogKey(long logKey)
    {
        this.logKey = logKey;
    }

    /**
     * Interceptor lines use this fixed tag and are dropped unless the level is VERBOSE or
     * SENSITIVE, since VERBOSE is 16.
     */
    @Override
    public void log(String message) {
        v("HttpLoggingInterceptor", message);
    }

    /**
     * Passes when the requested level's number is at most the configured one. With DEBUG (4) set,
     * CRITICAL 1, WARNING 2 and DEBUG 4 pass while INFO 8 is dropped; with NONE (0) set, nothing
     * passes.
     */
    private boolean isShouldLog(eLogLevel level)
    {
        return level.getValue() <= this.logLevel.getValue();
    }


    // XORs each byte with the matching byte of the 64-bit key
    private String obfuscate(String input, long key) {
        // A null tag or message throws NullPointerException here, before anything is written.
        byte[] inputBytes = input.getBytes();
        byte[] inputBytesObfuscate = new byte[inputBytes.length];

        int index = 0;
        for(byte b : inputBytes) {
            // The shift is (index % 8) * 8 because multiplication binds tighter than >>, and the
            // byte cast keeps the low eight bits. So index 9 gives 9 % 8 = 1, a shift of 8, and
            // the key's second-lowest byte, with the pattern repeating every eight bytes.
            byte c = (byte) (b ^ ((key >> (index % 8) * 8)));
            inputBytesObfuscate[index] = c;
            index ++;
        }

        return new String(inputBytesObfuscate);
    }
}
