/*
 * Every method casts the single untyped owner to the type it needs, so the owner must match the
 * role in use; a mismatch throws ClassCastException.
 */
package app.cardscan.photo

import app.card3.InvitationCheckStatus
import app.injection3.AppComponent
import dagger.android.AndroidInjector
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.ui.settings.SettingInviteFragment
import net.dorviria.ui.settings.SettingInviteFragmentInjector

// Depending on the owner, refreshes a SettingStatusHolder, injects a SettingInviteFragment or matches an OnAirEventId
internal class SettingInviteHandler(private val owner: Any) : Consumer<Any>, Predicate<Any>, AndroidInjector<Any> {
    @Throws(Exception::class)
    override fun accept(t: Any) {
        // An item of another type throws here, which inside doOnNext ends the stream with an
        // error.
        t as InvitationCheckStatus
        val holder = owner as SettingStatusHolder
        // Reads the repository's current value rather than t, then overwrites the holder's status
        // with it.
        holder.status = holder.repository.getStatus()
    }

    override fun inject(instance: Any) {
        val fragment = instance as SettingInviteFragment
        val injector = owner as AppComponent

        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, injector.createDispatchingActivityInjector())
        SettingInviteFragmentInjector.setEightSharedPreferences(fragment, injector.appPreferences())
    }

    @Throws(java.lang.Exception::class)
    override fun test(t: Any): Boolean {
        // as binds tighter than ==, so both sides are cast before equals compares them.
        return t as OnAirEventId == owner as OnAirEventId
    }
}
