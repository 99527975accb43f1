package app.injection2

import com.google.android.gms.internal.measurement.md_2
import app.card2.CardListHolder
import taltatia.CareerStatusUpdater
import app.injection3.AppComponent
import dagger.android.AndroidInjector
import net.dorviria.ui.contactsSync.ContactsSyncStartActivity

class ContactsSyncActivityInjector(
    val owner: Any?,
) : AndroidInjector<Any?>, mc.h_2<Any?, Any?>, mc.e_2<Any?> {

    override fun inject(instance: Any?) {
        val instance = (instance as ContactsSyncStartActivity)
        val app = (owner as AppComponent)
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, app.createDispatchingActivityInjector())
        instance.accountManager = app.accountManagerProvider.get()
        instance.feature = AppComponent.provideContactsSyncFeature(app)
        instance.serviceRunningStatusRepository = app.serviceRunningStatusRepository()
        instance.serviceInteResolver = app.serviceInteResolver.get()
    }

    /**
     * The cast is unchecked, so element types are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (owner as CardListHolder).cards = (t as List<Nothing>)
    }

    override fun apply(t: Any?): Any? {
        return (owner as CareerStatusUpdater).loadMyCardsUseCase.execute()
    }

    // Picks the log channel for the level and the flags, then logs the message with up to three arguments.
    fun renderDate(
        event: md_2,
        label: String,
        inner: List<*>,
        hasCard: Boolean,
        isActive: Boolean,
    ): Unit {
        val pv = (owner as LogSource).logChannels()
        // Keyed on the enum ordinal, so reordering md_2's constants changes the channel; ordinal 2
        // and anything above 4 use otherLevel.
        val channel = when (event.ordinal) {
            0 -> pv.levelZero
            // hasCard is checked before isActive, so when both are true the WithCard channel wins.
            1 -> if (hasCard) pv.levelOneWithCard else if (isActive) pv.levelOneActive else pv.levelOneDefault
            4 -> if (hasCard) pv.levelFourWithCard else if (isActive) pv.levelFourActive else pv.levelFourDefault
            3 -> pv.levelThree
            else -> pv.otherLevel
        }
        // An empty list or more than three entries logs the label alone, and the entries are
        // dropped.
        when (inner.size) {
            1 -> channel.logWithArg(inner[0], label)
            2 -> channel.logWithTwoArgs(label, inner[0], inner[1])
            3 -> channel.logWithThreeArgs(label, inner[0], inner[1], inner[2])
            else -> channel.log(label)
        }
    }
}
