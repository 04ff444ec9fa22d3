/*
 * Holds a fixed description of a failed request: a type, a message, a transaction id and a
 * conversation id. Instances are built by fromCoreError, which copies a core error, or by
 * missingParams, which builds a local error without ids. equals and hashCode use all four fields,
 * so two errors with the same values compare equal.
 */
package com.obrenor.client.request_listener;

import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.utils.logger.Log;

import java.util.Objects;

/**
 * Contains details about an error condition when making a request, for example retrieving a conversation
 */
public class NexmoApiError {

    private static final String TAG = NexmoApiError.class.getCanonicalName();

    private final String type;

    private final String message;

    private final String tid;

    private final String conversationId;

    /**
     * Every field may be null; the debug log prints null values as the text null, so building an
     * error never fails.
     */
    protected NexmoApiError(String type, String message, String tid, String conversationId){
        Log.d(TAG, "NexmoApiError ctr with type: " + type + " message: " + message + " tid: " +tid + " conversationId: " +conversationId);
        this.type = type;
        this.message = message;
        this.tid = tid;
        this.conversationId = conversationId;
    }

    /**
     * Copies the four fields one to one from the core error; passing null throws a
     * NullPointerException.
     */
    public static NexmoApiError fromCoreError(CoreConversationApiError coreConversationApiError) {
        return new NexmoApiError(coreConversationApiError.getType(),
                coreConversationApiError.getMessage(),
                coreConversationApiError.getTid(),
                coreConversationApiError.getConversationId());
    }

    private static final String MISSING_PARAMS = "missing-params";

    /**
     * Tid and conversationId stay null, so such an error never equals a copied core error that
     * carries ids.
     */
    public static NexmoApiError missingParams(String message) {
        return new NexmoApiError(MISSING_PARAMS, message, null, null);
    }

    /**
     * @return The transaction id for the request
     */
    public String getTid() {
        return tid;
    }

    /**
     * @return The conversation id for the request
     */
    public String getConversationId() {
        return conversationId;
    }

    /**
     * @return The user friendly description of the error condition
     */
    public String getType() {
        return type;
    }

    /**
     * @return The a more detailed description of what the error condition.
     */
    public String getMessage() {
        return message;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class is compared, so an instance of a subclass is never equal to a plain
        // NexmoApiError with the same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NexmoApiError that = (NexmoApiError) o;

        if (!Objects.equals(tid, that.tid)) {
            return false;
        }
        if (!Objects.equals(conversationId, that.conversationId)) {
            return false;
        }
        if (!Objects.equals(type, that.type)) {
            return false;
        }
        return Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        // The hash combines the fields in the order tid, conversationId, type, message,
        // multiplying by 31 each step. A null field adds 0, which matches Objects.equals treating
        // two nulls as equal.
        int result = tid != null ? tid.hashCode() : 0;
        result = 31 * result + (conversationId != null ? conversationId.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

}
