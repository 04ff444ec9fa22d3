/*
 * The start's eyes and fingers on Compose screens (AppHost): a Compose view draws its content itself, with no view
 * per text or button, so the start reads it as accessibility services and Compose's own test rule do, through its
 * semantics nodes (the merged tree: a clickable row and the texts inside it are one node). `screen` lists the visible
 * nodes that show a text, a description or a field; `tap` clicks a node by its text (through the nearest node that
 * takes a click); `type` fills a text field named by its test tag or a word of its label or placeholder.
 */
package com.pririnia.host

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.util.function.Predicate

object ComposeNodes {
    /** A semantics node of a Compose view on screen, held as a view so that the start's lists can hold it. */
    class Node internal constructor(private val node: SemanticsNode, host: View) : View(host.context) {
        private val config = node.config
        private val field = config.getOrNull(SemanticsProperties.EditableText)
        private val texts = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.filter { it.isNotEmpty() }
        private val descriptions = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().filter { it.isNotEmpty() }
        private val tag = config.getOrNull(SemanticsProperties.TestTag).orEmpty()

        init {
            // What `tap` matches: the node's texts, its field's value and its descriptions.
            contentDescription = (listOfNotNull(field?.text) + texts + descriptions).joinToString(" ")
        }

        internal val shows get() = field != null || texts.isNotEmpty() || descriptions.isNotEmpty() || tag.isNotEmpty()

        /** A name for `type` and `click`: the node's test tag; a text field's also a word of its label or placeholder. */
        fun named(name: String): Boolean = name == tag
                || (field != null && texts.any { t -> t.split(Regex("\\s+")).any { it.equals(name, ignoreCase = true) } })

        /** A finger on the node: its own click (or long click), else that of the nearest node around it that takes one (if enabled). */
        fun press(long: Boolean) {
            val key = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
            var n: SemanticsNode? = node
            while (n != null) {
                n.config.getOrNull(key)?.action?.let {
                    // A disabled node takes no touch, as on a phone.
                    check(n.config.getOrNull(SemanticsProperties.Disabled) == null) { "\"$contentDescription\" is disabled: the touch does nothing" }
                    it(); return
                }
                n = n.parent
            }
            println("host: \"$contentDescription\" takes no ${if (long) "long press" else "tap"}")
        }

        /** Text into the field, as a keyboard's input replaces it. */
        fun type(text: String) {
            val set = config.getOrNull(SemanticsActions.SetText)?.action
                ?: throw IllegalArgumentException("\"$contentDescription\" is not a text field")
            config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
            set(AnnotatedString(text))
        }

        fun line(): String = (tag.ifEmpty { "-" }) + " " + kind() +
                (if (field != null) " \"" + field.text + "\"" + (if (texts.isNotEmpty()) " hint \"" + texts.joinToString(" ") + "\"" else "")
                else if (texts.isNotEmpty()) " \"" + texts.joinToString(" ") + "\"" else "") +
                (if (descriptions.isNotEmpty()) " (" + descriptions.joinToString(" ") + ")" else "")

        private fun kind(): String = when {
            field != null -> "TextField"
            config.getOrNull(SemanticsProperties.Role) != null -> config[SemanticsProperties.Role].toString()
            config.getOrNull(SemanticsActions.OnClick) != null -> "Clickable"
            else -> "Text"
        }
    }

    /** The visible nodes of Compose view [view] that [match], in the order of its tree; none if it is no Compose view. */
    @JvmStatic
    fun find(view: View, match: Predicate<View>): List<Node> {
        val found = ArrayList<Node>()
        walk(view) { node, _ -> if (match.test(node)) found.add(node) }
        return found
    }

    /** Prints the visible nodes of Compose view [view] that show something, indented from [depth] as the start lists views. */
    @JvmStatic
    fun print(view: View, depth: Int) {
        walk(view) { node, level -> if (node.shows) println("  ".repeat(depth + level) + node.line()) }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun walk(view: View, visit: (Node, Int) -> Unit) {
        val root = view as? RootForTest ?: return
        root.measureAndLayoutForTest()
        val shown = Rect()
        if (!view.getGlobalVisibleRect(shown)) return
        fun visitAll(n: SemanticsNode, level: Int) {
            if (n.config.getOrNull(SemanticsProperties.InvisibleToUser) != null) return
            val b = n.boundsInWindow
            if (!n.isRoot && (b.width <= 0f || b.height <= 0f || !shown.intersects(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt()))) return
            visit(Node(n, view), level)
            n.children.forEach { visitAll(it, level + 1) }
        }
        visitAll(root.semanticsOwner.rootSemanticsNode, 0)
    }
}
