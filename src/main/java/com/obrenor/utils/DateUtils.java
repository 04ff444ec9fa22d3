package com.obrenor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses the server's timestamps, e.g. "2020-01-31T10:15:30.123Z", as UTC.
 */
public class DateUtils {

    private static final String TIMESTAMP_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private DateUtils() {
    }

    /**
     * Returns null for a null or malformed timestamp.
     */
    public static Date getDateFromString(final String timestamp) {
        if (timestamp == null) {
            return null;
        }
        // A new formatter per call, since SimpleDateFormat is not thread-safe.
        final SimpleDateFormat format = new SimpleDateFormat(TIMESTAMP_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(timestamp);
        } catch (ParseException e) {
            return null;
        }
    }
}
