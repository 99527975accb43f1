package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/**
 * What an activity's screen shows, as text: the activity's class, then one line per visible view that shows text
 * (TextView, Button, EditText), indented by depth. The start command prints it (see the README).
 */
fun describeScreen(activity: Activity): String {
    val lines = mutableListOf("[${activity.javaClass.simpleName}]")
    fun walk(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) {
            lines += "  ".repeat(depth) + "${view.javaClass.simpleName}: ${view.text}"
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
    }
    walk(activity.window.decorView, 0)
    return lines.joinToString("\n")
}

/** The texts that the visible views under [root] show, in layout order. */
fun shownTexts(root: View): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return texts
}

/**
 * The word that the button [id] under [root] shows, if a user can see it: shown and laid out with a size (null
 * otherwise). A view there that is no Button (a bare View, say) fails the cast.
 */
fun shownButtonWord(root: View, id: Int): String? {
    val button = root.findViewById<View>(id) as android.widget.Button
    return button.text.toString().takeIf { button.isShown && button.width > 0 && button.height > 0 }
}

/** The semantics nodes of every Compose root under [root] (merged: as a tap sees them). */
private fun composeNodes(root: View, merged: Boolean): List<SemanticsNode> = when (root) {
    is ViewRootForTest -> root.semanticsOwner.getAllSemanticsNodes(merged)
    is ViewGroup -> (0 until root.childCount).flatMap { composeNodes(root.getChildAt(it), merged) }
    else -> emptyList()
}

private fun textsOf(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The texts that the Compose content under [root] shows, in its own order. */
fun composeTexts(root: View): List<String> = composeNodes(root, false).flatMap(::textsOf)

private fun tap(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Taps the Compose control under [root] that shows [text]. */
fun tapComposeText(root: View, text: String) =
    tap(composeNodes(root, true).first { text in textsOf(it) && SemanticsActions.OnClick in it.config })

/** Taps the first Compose switch under [root]. */
fun tapComposeSwitch(root: View) =
    tap(composeNodes(root, true).first { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config })
