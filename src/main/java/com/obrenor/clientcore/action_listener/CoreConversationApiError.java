package com.obrenor.clientcore.action_listener;

import android.content.Context;

import com.obrenor.client.R;
import com.obrenor.utils.logger.Log;

/**
 * This class represents error of all API's of the core layer. <br>
 * Instances are created through the provided factory methods. <br>
 * Being a {@link Throwable} object, the instances of this class can be thrown when used as a callback.
 */
public class CoreConversationApiError extends Throwable {

    /**
     * The type, message, tid and conversation ID are set once by the private constructor and never
     * change. Only eventError sets tid. Only eventError and illegalDTMF set the conversation ID.
     */
    private static final String TAG = CoreConversationApiError.class.getSimpleName();

    private final String type;
    private final String message;
    private final String tid;
    private final String conversationId;

    /**
     * Private ctr for the {@link CoreConversationApiError} instances, to force using the factory methods.
     * @param type Error type
     * @param message message describes the error
     * @param tid the tid represents ID of event instance.
     * @param conversationId conversation ID.
     */
    private CoreConversationApiError(String type, String message, String tid, String conversationId) {
        // Every error created here is logged at debug level with all four values. The no-arg
        // Throwable constructor runs, so Throwable's own detail message stays null, and getMessage
        // is overridden to return the field instead.
        Log.d(TAG, "CoreConversationApiError ctr with type: " + type + " message: " + message + " tid: " + tid + " conversationId: " + conversationId);
        this.type = type;
        this.message = message;
        this.tid = tid;
        this.conversationId = conversationId;
    }

    /**
     *
     * @param context application context
     * @param msg The message
     * @return {@link CoreConversationApiError} with the invalid args type
     */
    public static CoreConversationApiError invalidArgs(Context context, String msg) {
        // The type string comes from the app's string resources, so context must not be null. The
        // value follows whatever resources that context resolves.
        return new CoreConversationApiError(context.getString(R.string.invalid_args_type), msg, null, null);
    }

    /**
     *
     * @param context application context
     * @param msg The message
     * @return {@link CoreConversationApiError} with the invalid network state type
     */
    public static CoreConversationApiError invalidNetworkState(Context context, String msg) {
        return new CoreConversationApiError(context.getString(R.string.invalid_network_state_type), msg, null, null);
    }

    /**
     *
     * @param context application context
     * @param msg The message
     * @return {@link CoreConversationApiError} with the connection problem type
     */
    public static CoreConversationApiError connectionProblem(Context context, String msg) {
        return new CoreConversationApiError((context.getString(R.string.connection_problem_type)), msg, null, null);
    }

    /**
     *
     * @param errorType The error type
     * @param msg Error Message
     * @return {@link CoreConversationApiError} with the given type
     */
    public static CoreConversationApiError generalError(String errorType, String msg) {
        // No resource lookup here: the caller's type string is used exactly as given, so no
        // Context is needed.
        return new CoreConversationApiError(errorType, msg, null, null);
    }

    /**
     *
     * @param context application context
     * @param msg The message
     * @return {@link CoreConversationApiError} with the bad token type
     */
    public static CoreConversationApiError badTokenError(Context context, String msg) {
        return new CoreConversationApiError(context.getString(R.string.bad_authToken), msg, null, null);
    }

    /**
     * The event error.
     *
     * @param eventType      the event type
     * @param message        the message
     * @param tid            the tid represents ID of event instance.
     * @param conversationId the conversation ID
     * @return {@link CoreConversationApiError} with the given event type
     */
    public static CoreConversationApiError eventError(String eventType, String message, String tid,
                                                      String conversationId) {
        // This is the only factory that stores a tid, so getTid is non-null only for errors built
        // here.
        return new CoreConversationApiError(eventType, message, tid, conversationId);
    }

    /**
     * The Illegal DTMF digit.
     *
     * @param conversationId the conversation ID
     * @return {@link CoreConversationApiError} with Type - illegalDTMF
     */
    public static CoreConversationApiError illegalDTMF(String conversationId) {
        // The type and message are literal strings, not resources, so callers can compare
        // getType() against "illegalDTMF" directly.
        return new CoreConversationApiError("illegalDTMF", "illegal DTMF", null, conversationId);
    }

    /**
     * The empty result error.
     *
     * @return {@link CoreConversationApiError} with Type - emptyResultError
     */
    public static CoreConversationApiError emptyResultError() {
        // The type is the literal "emptyResultError". The tid and conversation ID are both null.
        return new CoreConversationApiError("emptyResultError", "empty Result Error", null, null);
    }


    /**
     * @return the tid represents ID of event instance.
     */
    public String getTid() {
        // Null unless the error was created by eventError.
        return tid;
    }

    /**
     * @return the conversation ID
     */
    public String getConversationId() {
        // Null unless the error was created by eventError or illegalDTMF.
        return conversationId;
    }


    /**
     * @return Error Type
     */
    public String getType() {
        return type;
    }


    @Override
    /**
     * @return the error message
     */
    public String getMessage() {
        // Returns the message passed to the factory, which may be null.
        return message;
    }
}
