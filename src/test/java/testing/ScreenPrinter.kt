package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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
