/*
 * Builds, for each screen or worker, a provider of injector factories whose injector fills that
 * instance's fields from the app component; DispatchingInjectorBindings puts these providers into
 * its class-keyed map. Each call to a provider makes a new factory, and each inject call runs the
 * given lambda on the instance passed in. The two activities and the dialog also receive the app's
 * dispatching injector, so anything they host is injected through the app-wide map.
 */
package app.injection3

import admeasure.AdMeasureApi
import app.api.ApiBuilder
import conversion.SendConversionResultUseCase
import dagger.android.AndroidInjector
import net.dorviria.common.component.worker.PostEightAdImpressionWorker
import net.dorviria.component.main.ui.ads.ConversionOptionLandingActivity
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyActivity
import net.dorviria.component.main.ui.ads.LeadGenerationOptionApplyConfirmDialogFragment

/**
 * Injectors of the advertiser options (the conversion landing page, the lead-generation apply
 * screen and its confirm dialog) and of the ad impression worker, for DispatchingInjectorBindings.
 */
object AdsInjectors {

    /** An injector factory's provider, as the injector map holds them, that injects with [inject]. */
    private inline fun <reified T : Any> injectorOf(crossinline inject: (T) -> Unit) =
        javax.inject.Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<T> { AndroidInjector<T> { inject(it) } } }

    /**
     * Builds an AdMeasureApi from the app component's API client builder and its current error
     * handler on every call. The apply screen's use case and the impression worker each call it,
     * so they do not share one instance.
     */
    private fun adMeasureApi(component: AppComponent): AdMeasureApi =
        ApiBuilder(component.createApiClientBuilder(), AdMeasureApi::class.java, component.errorHandlerProvider.get()).create()

    @JvmStatic
    fun conversionOptionLanding(component: AppComponent) = injectorOf<ConversionOptionLandingActivity> { instance ->
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        instance.myProfile = component.myProfileProvider.get()
        instance.actionLogger = AppComponent.actionLogger(component)
        instance.userStatusStore = component.userStatusStoreProvider.get()
    }

    @JvmStatic
    fun leadGenerationOptionApply(component: AppComponent) = injectorOf<LeadGenerationOptionApplyActivity> { instance ->
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
        instance.actionLogger = AppComponent.actionLogger(component)
        // A new SendConversionResultUseCase over a new AdMeasureApi is made for each apply screen
        // injected.
        instance.sendConversionResultUseCase = SendConversionResultUseCase(adMeasureApi(component))
        instance.myProfile = component.myProfileProvider.get()
    }

    /** The dialog's actions are its host, the apply screen. */
    @JvmStatic
    fun leadGenerationOptionApplyConfirmDialog(component: AppComponent) = injectorOf<LeadGenerationOptionApplyConfirmDialogFragment> { instance ->
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
        // requireActivity throws if the dialog is not attached at inject time, and the cast throws
        // if the host activity does not implement Actions, so the dialog can only be injected
        // inside a host that does.
        instance.actions = instance.requireActivity() as LeadGenerationOptionApplyConfirmDialogFragment.Actions
    }

    /**
     * The worker is not an activity or fragment, so it gets no dispatching injector, only its API.
     */
    @JvmStatic
    fun postEightAdImpressionWorker(component: AppComponent) = injectorOf<PostEightAdImpressionWorker> { instance ->
        instance.adMeasureApi = adMeasureApi(component)
    }
}
