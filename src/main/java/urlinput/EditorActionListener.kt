package urlinput

import android.view.KeyEvent
import android.widget.TextView
import net.dorviria.component.createPost.ui.CreatePostUrlEditView
import net.dorviria.component.createPost.ui.ValidUrlPredicate

/** The keyboard's enter action on the URL field loads the OGP of a valid URL at once. */
class EditorActionListener(private val view: CreatePostUrlEditView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val url = v.text.toString()
        if (!ValidUrlPredicate.INSTANCE.test(url)) return false
        view.fetchOgp(view.model, url)
        return true
    }
}
