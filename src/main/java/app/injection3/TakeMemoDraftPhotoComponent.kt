/*
 * Wires QuickFenbeRaListActivity and the fragments it hosts. Most of the activity's use cases, its
 * date picker binder and its presenter are drawn from one useCases instance built for
 * ScanMode.QUICK. createActivityInjector starts from the app-wide injector map and replaces the
 * entries for the memo photo fragment and the image memo tooltip dialog with factories that
 * capture this component. inject gives that dispatcher to the activity before filling its other
 * fields.
 */
package app.injection3

import app.card3.ScanMode
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.upload_card.ui.fenbeRa.ImageMemoTooltipDialogFragment
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment
import providers.ScopedProvider
import uploadcard.injection.BaseImageMemoTooltipDialogInjector
import uploadcard.injection.ImageMemoTooltipDialogModule
import uploadcard.injection.QuickFenbeRaListActivityModule

/** The quick scan list's component under the name its Kotlin factory uses. */
typealias QuickFenbeRaComponent = TakeMemoDraftPhotoComponent

/**
 * Per-activity scope of QuickFenbeRaListActivity, built by QuickFenbeRaListActivityInjector. Its
 * fragments (the memo photo and the image memo tooltip) are injected under it and see the quick
 * scan mode. binder (FenbeRaPresenter) is built by quickFenbeRaPresenter.
 */
class TakeMemoDraftPhotoComponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val module: QuickFenbeRaListActivityModule,
) : AndroidInjector<QuickFenbeRaListActivity> {

    /**
     * Kept as a field so every use case and binder set in inject comes from this one quick-mode
     * instance.
     */
    @JvmField
    val useCases = FenbeRaListUseCases(appComponent, ScanMode.QUICK)

    /** The scan mode the memo photo fragment passes on to the memo editor. */
    @JvmField
    val quickCardSourceProvider: ScopedProvider<ScanMode> = ScopedProvider { ScanMode.QUICK }

    /** The app's injector map with this screen's fragments keyed to factories over this scope. */
    fun createActivityInjector(): DispatchingAndroidInjector<Any> {
        // Copied into a new HashMap, so replacing the two fragment keys below does not change the
        // map the app bindings returned.
        val map = HashMap<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(DispatchingInjectorBindings(appComponent).injectorMap())
        // Each lookup calls create again, so a fresh factory is built every time; a builder that
        // returns something other than an AndroidInjector.Factory fails only when its provider is
        // called.
        fun put(key: Class<*>, create: () -> Any) {
            map[key] = javax.inject.Provider { create() as AndroidInjector.Factory<*> }
        }
        // The factory gets this component, so the fragment is injected from this scope rather than
        // from the app component alone.
        put(TakeMemoDraftPhotoFragment::class.java) { TakeMemoDraftPhotoFactory(appComponent, this) }
        put(ImageMemoTooltipDialogFragment::class.java) {
            // The base injector supplies the tooltip module; this override only builds the members
            // injector from this component and that module.
            object : BaseImageMemoTooltipDialogInjector() {
                @Suppress("UNCHECKED_CAST")
                override fun createInjector(module: ImageMemoTooltipDialogModule): AndroidInjector<ImageMemoTooltipDialogFragment> =
                    ImageMemoTooltipMembersInjector(appComponent, this@TakeMemoDraftPhotoComponent, module) as AndroidInjector<ImageMemoTooltipDialogFragment>
            }
        }
        // Only the class-keyed map is used; the string-keyed map is empty.
        return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap())
    }

    override fun inject(instance: QuickFenbeRaListActivity) {
        val component = appComponent
        // Fragments of this activity dispatch through this scoped injector, which is what makes
        // the two overrides above reach them.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createActivityInjector())
        instance.quickScannedCardsStore = component.quickFenbeRaSourceProvider.get()
        instance.deleteAllFenbeRaUseCase = useCases.clearAll()
        instance.deleteFenbeRaUseCase = useCases.deleteOne()
        instance.updateFenbeRaExchangeDateUseCase = useCases.updateExchangeDate()
        instance.clearFenbeRaLabelUseCase = useCases.clearLabels()
        instance.canPromptStoreReviewUseCase = useCases.canPromptStoreReview()
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        instance.clearSolroRiaForUploadCardUseCase = useCases.clearSolroRia()
        instance.getFenbeRaTooltipUseCase = useCases.getTooltip()
        instance.recordTooltipShownEventUseCase = useCases.recordTooltipShown()
        instance.airshipUtil = component.airshipUtilProvider.get()
        instance.sharedPreferences = component.provideApplicationFlagRepository()
        // The date picker binder and the presenter both need the activity held by the module.
        instance.fenbeRaExchangeDateBinder = useCases.datePickerBinder(module.activity)
        instance.binder = quickFenbeRaPresenter(component, useCases, module.activity)
    }
}
