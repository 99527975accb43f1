package app.injection3

import android.content.Context
import appmodule.ContextModule
import app.cardimage.CardImageLoader
import contextual.ContextualInstance
import contextual.InstanceSource
import dagger.android.AndroidInjector
import exchange3.OnlineExchangedPersonSource
import exchangedperson.OnlineExchangedPersonStoreFactory
import app.gardatec.GardaTecStatusLoader
import factory.InstanceFactory
import app.personDetail.ralriNex.ContextHolder
import myPage.injection.OnlineExchangedPersonViewActivityModule
import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity
import app.presentation.ProfileIconBinder

// Serves either as a factory (first constructor) or as an injector (second constructor).
class OnlineExchangedPersonViewActivityInjector : AndroidInjector<Any>, InstanceFactory {

    /**
     * Typed Any because the two constructors store different types. create() needs the first
     * constructor and inject() the second; using the wrong one throws ClassCastException.
     */
    val module : Any
    val dependency : Any

    override fun create() : Any {
        return ContextualInstance(
                ((module as ContextModule).contextHolder as ContextHolder).context as Context,
                (dependency as InstanceFactory).create() as InstanceSource
        )
    }
    override fun inject(instance : Any) {
        // This cast also smart-casts dependency to AppComponent, and the member calls below depend
        // on it.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance as OnlineExchangedPersonViewActivity, (dependency as AppComponent).dispatchingAndroidInjector())

        instance.activityIntentResolver = dependency.activityIntentResolverProvider.get()

        val context = dependency.context()
        val cardDao = dependency.cardDaoProvider.get()
        val personDao = dependency.personDaoProvider.get()
        // This factory instance is not used further.
        OnlineExchangedPersonStoreFactory()
        // The person id is read once here from the success status, so the store stays bound to
        // that person.
        val personId = (module as OnlineExchangedPersonViewActivityModule).exchangeStatusStore.getSuccessStatus().personId()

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

    constructor(module : ContextModule, dependency : InstanceFactory) : super()
    {
        this.module = module
        this.dependency = dependency
    }

    /**
     * The parameter order is reversed relative to the first constructor.
     */
    constructor(dependency : AppComponent, module : OnlineExchangedPersonViewActivityModule) : super()
    {
        this.dependency = dependency
        this.module = module
    }
}
