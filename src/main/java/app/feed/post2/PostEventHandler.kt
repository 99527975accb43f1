/*
 * Acts on its target according to kind: kind 0 writes an Editable into the controller's edit text,
 * and any other kind enables or disables a TextView. The apply method ignores its input and
 * returns the target as ExchangeResult.Success.
 */
package app.feed.post2

import android.text.Editable
import android.widget.TextView
import app.cytatia.ExchangeResult
import functions.Consumer2
import functions.Function3
import net.dorviria.component.createPost.ui.CreatePostEditorController

class PostEventHandler(val target: Any, val kind: Int) : Consumer2<Any>, Function3<Unit, Any> {
    override fun accept(o1: Any) {
        when (kind) {
            0 -> with(target as CreatePostEditorController) {
                editText.setText(o1 as Editable)
            }

            else -> (target as TextView)
                .run { isEnabled = o1 as Boolean }
        }
    }

    override fun apply(it: Unit): Any =
        target as ExchangeResult.Success
}
