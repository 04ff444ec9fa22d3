/*
 * Keeps one app-wide coroutine scope on the main dispatcher, with a SupervisorJob so that one
 * failing child leaves the others running.
 */
package com.pririnia.main.securerx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppScopeManager {

    private var scopeJob = SupervisorJob()

    var appScope = CoroutineScope(Dispatchers.Main + scopeJob)
        private set

    fun cancelScope() {
        scopeJob.cancel()
    }

    /**
     * A cancelled job cannot start new coroutines, so this replaces both the job and the scope;
     * anyone holding the old appScope keeps the dead one.
     */
    fun restartScope() {
        scopeJob = SupervisorJob()
        appScope = CoroutineScope(Dispatchers.Main + scopeJob)
    }

}
