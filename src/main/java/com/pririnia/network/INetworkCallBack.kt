package com.pririnia.network

import java.io.IOException

interface INetworkCallBack {
    /**
     * To catch a request response
     *
     * @param reqTag   TAG of request
     * @param response http response object
     */
    fun onResponse(reqTag: String?, response: Any?)

    /**
     * To catch request exception
     *
     * @param reqTag Tag of request
     * @param e      Exception
     */
    fun onException(reqTag: String?, e: Exception)

    /**
     * Receives HTTP error responses; RetrofitManager skips it on a 401 unless the tag is the
     * unauthorized-logout request.
     */
    @Throws(IOException::class)
    fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int)
}
