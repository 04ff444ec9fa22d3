/*
 * Exception that carries the Retrofit Response of a failed call; it is passed to
 * INetworkCallBack.onResponseError so listeners can read the status and error body.
 */
package com.pririnia.network

import retrofit2.Response

class ResponseError : Exception {
    /**
     * Get response object
     *
     * @return Response object
     */
    internal lateinit var errorResponse: Response<*>

    constructor()
    {

    }

    internal constructor(message: String) : super(message) {}

    internal constructor(message: String, cause: Throwable) : super(message, cause) {}

    internal constructor(cause: Throwable) : super(cause) {}

    internal constructor(
        message: String,
        cause: Throwable,
        enableSuppression: Boolean,
        writableStackTrace: Boolean
    ) : super(message, cause, enableSuppression, writableStackTrace) {
    }

    /**
     * @param response response of api call
     */
    internal constructor(response: Response<*>) {
        // Only this constructor sets errorResponse. On instances made by the others, reading it
        // throws UninitializedPropertyAccessException.
        errorResponse = response
    }
}
