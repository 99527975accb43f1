/*
 * Fills OnlineExchangedPersonViewActivity's fields from an AppComponent and the screen's module,
 * both stored as Any and cast back inside inject. The first cast of dependency to AppComponent
 * smart-casts every later read of it in inject. The module cast supplies the person id that the
 * exchanged-person store is built with.
 */
package app.injection3

import app.cardimage.CardImageLoader
import dagger.android.AndroidInjector
import exchange3.OnlineExchangedPersonSource
import app.gardatec.GardaTecStatusLoader
import myPage.injection.OnlineExchangedPersonViewActivityModule
import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity
import app.presentation.ProfileIconBinder

// The injector of the online-exchanged person screen.
class OnlineExchangedPersonViewActivityInjector : AndroidInjector<OnlineExchangedPersonViewActivity> {

    /**
     * Holds the OnlineExchangedPersonViewActivityModule passed to the constructor; inject reads
     * only its activity's successStatus.personId.
     */
    val module : Any
    /**
     * Typed Any but always given an AppComponent by the constructor, so the casts in inject hold.
     */
    val dependency : Any

    override fun inject(instance : OnlineExchangedPersonViewActivity) {
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, (dependency as AppComponent).dispatchingAndroidInjector())

        instance.activityIntentResolver = dependency.activityIntentResolverProvider.get()

        val context = dependency.context()
        val cardDao = dependency.cardDaoProvider.get()
        val personDao = dependency.personDaoProvider.get()
        // The person id is read when inject runs, so the activity's successStatus must already be
        // set by then.
        val personId = (module as OnlineExchangedPersonViewActivityModule).activity.successStatus.personId

        instance.onlineExchangedPersonStore = OnlineExchangedPersonSource(
                context,
                cardDao,
                personDao,
                personId
        )

        instance.userIconImageBinder = ProfileIconBinder(
                dependency.eightImageLoader(),
                dependency.userIconConfig()
        )

        instance.cardImageLoader = CardImageLoader(
                dependency.context(),
                dependency.eightImageLoader()
        )

        instance.actionLogger = AppComponent.actionLogger(dependency)

        instance.resetElvaRenStatusUseCase = GardaTecStatusLoader(
                dependency.useCaseDispatcherProvider.get(),
                AppComponent.gardaTecRepository(dependency)
        )
    }

    constructor(dependency : AppComponent, module : OnlineExchangedPersonViewActivityModule) : super()
    {
        this.dependency = dependency
        this.module = module
    }
}
