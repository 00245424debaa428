package com.galvibex.android.app

import android.graphics.Rect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Reads and clicks the Compose content of a ComposeView by the texts it shows. */
object ComposeNodes {

    private fun root(view: ComposeView): SemanticsNode? =
        (view.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /** The texts the view shows (none before its content is composed). */
    fun texts(view: ComposeView): List<String> = root(view)?.let { texts(it) } ?: emptyList()

    /** Clicks the innermost clickable node that shows the text (the first clickable one for null); false if there is none. */
    fun click(view: ComposeView, text: String?): Boolean {
        val node = root(view)?.let { clickable(it, text) } ?: return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    /** Where the innermost clickable node that shows the text lies in the view's window. */
    fun bounds(view: ComposeView, text: String): Rect {
        val box = clickable(root(view)!!, text)!!.boundsInRoot
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0] + box.left.toInt(), at[1] + box.top.toInt(), at[0] + box.right.toInt(), at[1] + box.bottom.toInt())
    }

    private fun clickable(node: SemanticsNode, text: String?): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && (text == null || text in texts(it)) }
}
