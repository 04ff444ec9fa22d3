package com.pririnia.realm

/**
 * Throwable Custom exception.
 *  If no data is found
 */
class NoDataFountException constructor(
    message: String
) : Throwable(message)
