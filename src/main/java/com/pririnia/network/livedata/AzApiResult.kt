/*
 * Models an API call's state as Success with a payload, Error with an error and a status code
 * (default 0), or Loading. Success and Error both carry reqTag.
 */
package com.pririnia.network.livedata

sealed class AzApiResult<out T> {

    data class Success<out T>(
        val data: Any?,
        val reqTag: String?
    ) : AzApiResult<T>()

    data class Error<out T>(
        val error: Any?,
        val reqTag: String?,
        val statusCode: Int = 0
    ) : AzApiResult<T>()

    class Loading : AzApiResult<Nothing>()
}
