/*
 * Pairs a profile reload, run after a profile card is sent, with field injection for
 * CompleteCaldaTiaDialogFragment from the app component, the choice of role depending on what
 * parent is.
 */
package app.onboarding

import app.cardimage.CardImageLoader
import app.injection3.AppComponent
import io.reactivex.rxjava3.functions.Function
import net.dorviria.component.cytatia.CompleteCaldaTiaDialogFragment

/**
 *  CompleteCaldaTiaDialogFragment の依存関係を解決するための Controller
 */
class CompleteCaldaTiaInjector(val parent: Any) :
        Function<Boolean, Any>, dagger.android.AndroidInjector<CompleteCaldaTiaDialogFragment> {

    /**
     * Requires parent to be a ProfileCardSender; returns a Single<Unit> typed as Any, which the
     * sender casts back to a Single before flatMapping into it.
     */
    override fun apply(it: Boolean): Any {
        val profileCardSender = parent as ProfileCardSender
        return profileCardSender.myProfileUseCase.loadProfile(profileCardSender.context)
                .map(ProfileResponseToUnitMapper)
                .singleOrError()
    }

    override fun inject(injector: CompleteCaldaTiaDialogFragment) {
        // Injection instead requires parent to be the AppComponent.
        val appComponent = parent as AppComponent
        dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(injector, appComponent.createDispatchingActivityInjector())
        // The card image loader is built new here from the app context and the component's image
        // loader.
        injector.cardImageLoader = CardImageLoader(appComponent.getAppContext(), appComponent.imageLoader())
        injector.activityIntentResolver = appComponent.activityIntentResolverProvider.get()
        injector.actionLogger = AppComponent.actionLogger(appComponent)
    }
}
