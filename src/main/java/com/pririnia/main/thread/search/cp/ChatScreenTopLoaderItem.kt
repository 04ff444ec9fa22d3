/*
 * Renders the list's top loader row from the current loading flag.
 */
package com.pririnia.main.thread.search.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class ChatScreenTopLoaderItem(
    private val isLoading: State<Boolean>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading the State value here makes this row recompose whenever loading changes.
        val loading = isLoading.value
        TopLoaderXmlViewWithBinding(loading)
    }
}
