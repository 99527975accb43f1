package app.feed.post2

import android.content.Context
import android.content.IntentFilter
import android.text.Editable
import android.widget.TextView
import appcontext.ContextModule
import appupdate.UpdateConfirmDialogEventListener
import app.cytatia.ExchangeResult
import functions.Consumer2
import functions.Function3
import net.dorviria.component.createPost.ui.CreatePostEditorController
import updatecore.InstanceProvider
import updatecore.TaggedLogger
import updateinstall.InstallStatusRegistry

/**
 * Each use needs its own target type. Kind 0 expects a CreatePostEditorController, and any other
 * kind expects a TextView.
 */
class PostEventHandler(val target: Any, val kind: Int) : InstanceProvider, Consumer2<Any>, Function3<Unit, Any> {
    /**
     * Builds a new registry on every call. It listens for install-status broadcasts using the
     * context of the target's source module.
     */
    override fun get(): Any =
        InstallStatusRegistry(
            TaggedLogger("AppUpdateListenerRegistry"),
            IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"),
            ((target as UpdateConfirmDialogEventListener).source as ContextModule).context as Context
        )

    override fun accept(o1: Any) {
        when (kind) {
            0 -> with(target as CreatePostEditorController) {
                editText.setText(o1 as Editable)
            }

            else -> (target as TextView)
                .run { isEnabled = o1 as Boolean }
        }
    }

    /**
     * Ignores its input, and the cast throws unless target is an ExchangeResult.Success.
     */
    override fun apply(it: Unit): Any =
        target as ExchangeResult.Success
}
