package views

import android.widget.ImageView
import app.binding.ContactSyncNotificationFunction

/** Lazily looks up the back button of a web view control bar ([index] 5 of the shared lookup). */
class BackButtonLookup(private val target: Any, private val index: Int) : () -> ImageView {
    override fun invoke(): ImageView = ContactSyncNotificationFunction(target, index).invoke() as ImageView
}
