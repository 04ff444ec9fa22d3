/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * An error reported to the session, publisher or subscriber listeners: its domain, code and message.
 * Holds the codes the app checks and the ones this stand-in reports; the numbers are this stand-in's own.
 */
package com.opentok.android;

public class OpentokError {

    public enum Domain {
        SessionErrorDomain,
        PublisherErrorDomain,
        SubscriberErrorDomain
    }

    public enum ErrorCode {
        UnknownError(-1),
        AuthorizationFailure(1),
        InvalidSessionId(2),
        SessionDisconnected(3),
        SubscriberServerCannotFindStream(4),
        SessionNullOrInvalidParameter(5),
        SessionIllegalState(6);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getErrorCode() {
            return code;
        }

        static ErrorCode of(int code) {
            for (ErrorCode value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return UnknownError;
        }
    }

    private final Domain errorDomain;
    private final ErrorCode errorCode;
    private final String errorMessage;

    public OpentokError(Domain errorDomain, int errorCode, String msg) {
        this.errorDomain = errorDomain;
        this.errorCode = ErrorCode.of(errorCode);
        this.errorMessage = msg;
    }

    OpentokError(Domain errorDomain, ErrorCode errorCode, String msg) {
        this(errorDomain, errorCode.getErrorCode(), msg);
    }

    public Domain getErrorDomain() {
        return errorDomain;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return errorMessage;
    }
}
