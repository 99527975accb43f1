/*
 * Used as an Rx Function, it maps each invitation status to the owner's current status; used as an
 * AndroidInjector, it fills a ChatRoomsActivity from an AppComponent.
 */
package app.cardscan.photo

import app.card3.InvitationCheckStatus
import app.injection3.AppComponent
import dagger.android.AndroidInjector
import io.reactivex.rxjava3.functions.Function
import net.dorviria.component.chat.ui.rooms.ChatRoomsActivity

internal class ChatRoomsInjector(private val owner: Any) : Function<Any, Any>, AndroidInjector<Any> {
    override fun apply(value: Any): Any {
        value as InvitationCheckStatus

        // The owner must be a SettingStatusHolder; its status, just refreshed by doOnNext, is
        // returned instead of the input value.
        return (owner as SettingStatusHolder).status
    }

    override fun inject(instance: Any) {
        val activity = instance as ChatRoomsActivity
        val component = owner as AppComponent
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
        activity.actionLogger = AppComponent.actionLogger(component)
    }
}
