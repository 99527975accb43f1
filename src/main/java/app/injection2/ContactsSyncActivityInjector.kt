/*
 * Casts one untyped owner differently for each interface call. Inject fills a contacts-sync
 * activity's fields from an app component, accept stores a list into a card holder, and apply runs
 * a use case on a career status updater. Each call works only if owner has the type that call
 * expects, otherwise its cast throws.
 */
package app.injection2

import app.card2.CardListHolder
import app.cardimage.UserStatusChecker
import taltatia.CareerStatusUpdater
import app.injection3.AppComponent
import dagger.android.AndroidInjector
import net.dorviria.ui.contactsSync.ContactsSyncStartActivity
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class ContactsSyncActivityInjector(
    val owner: Any?,
) : AndroidInjector<Any?>, Function<Any?, Any?>, Consumer<Any?> {

    override fun inject(instance: Any?) {
        val instance = (instance as ContactsSyncStartActivity)
        val app = (owner as AppComponent)
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, app.createDispatchingActivityInjector())
        instance.accountManager = app.accountManagerProvider.get()
        instance.feature = UserStatusChecker(app.userStatusFlagsProvider.get())
        instance.serviceRunningStatusRepository = app.serviceRunningStatusRepository()
        instance.serviceInteResolver = app.serviceInteResolver.get()
    }

    /**
     * The list is stored as it is, with no check of its elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (owner as CardListHolder).cards = (t as List<Nothing>)
    }

    override fun apply(t: Any?): Any? {
        return (owner as CareerStatusUpdater).loadMyCardsUseCase.execute()
    }
}
