/*
 * Stand-in for Compose's AndroidViewBinding (androidx.compose.ui:ui-viewbinding is not served here).
 * Shows a layout inflated through a ViewBinding inside a composable, built on AndroidView: the
 * factory inflates the binding once into a FrameLayout holder (so the layout's root keeps its XML
 * layout params), and update runs on the binding after inflation and on every recomposition that
 * changes the state it reads. Written from the app's call in MessageCompose.kt.
 */
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            val holder = BindingHolder<T>(context)
            val binding = factory(LayoutInflater.from(context), holder, false)
            holder.addView(binding.root)
            holder.binding = binding
            holder
        },
        modifier = modifier,
        update = { holder -> holder.binding?.update() }
    )
}

/** The view AndroidView hosts: the binding's root as its only child, with the binding kept alongside. */
private class BindingHolder<T : ViewBinding>(context: Context) : FrameLayout(context) {
    var binding: T? = null
}
