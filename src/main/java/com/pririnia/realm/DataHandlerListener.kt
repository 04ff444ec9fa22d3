package com.pririnia.realm

import com.pririnia.realm.model.AzGeneric

/**
 * Use to Handle the any kind of data
 * @azResponse->Passing the ENUM and its Data
 * Success handle Check the core data base Status from the saved data
 *
 * Failed used for Error in saving the core data the throwable throw the error message.
 */
interface DataHandlerListener {
    fun handleSuccess(azResponse: AzGeneric)
    /**
     * Gets the AzGeneric too, so tag can route a failure the same way as a success.
     */
    fun handleFailed(azResponse: AzGeneric, throwable: Throwable)
}
