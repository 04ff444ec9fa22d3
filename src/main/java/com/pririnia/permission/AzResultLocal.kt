/*
 * Sealed result: Success carries data, Error a message; InProgress and Complete carry nothing.
 */
package com.pririnia.permission

sealed class AzResultLocal<out T: Any> {
    data class Success<out T: Any>(val data: T): AzResultLocal<T>()
    data class Error(val errorMessage: String): AzResultLocal<Nothing>()
    object InProgress: AzResultLocal<Nothing>()
    object Complete: AzResultLocal<Nothing>()
}
