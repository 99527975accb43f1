/*
 * Keeps one set of sequential-scan use cases per injector and wires the activity from it. inject
 * first installs a dispatching injector whose map adds two fragment factories, and each factory is
 * given this injector so the fragments draw on the same useCases. It then builds one
 * ScannedPhotoList and passes that list to both the activity and its view model.
 */
package app.injection3

import app.card3.ScanMode
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.upload_card.ui.fenbeRa.ImageMemoTooltipDialogFragment
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity
import net.dorviria.component.upload_card.ui.fenbeRa.TakeMemoDraftPhotoFragment
import uploadcard.injection.SequentialFenbeRaListActivityModule

/**
 * Per-activity scope of SequentialFenbeRaListActivity, built by
 * SequentialFenbeRaListActivityInjector; its memo photo and image memo tooltip fragments are
 * injected under it. The screen's card store (the friend card photos, ScannedPhotoList) is the one
 * its binder (FenbeRaShareSettingViewModel) lists and registers.
 */
class SequentialFenbeRaListInjector(
    @JvmField val appComponent: AppComponent,
    @JvmField val module: SequentialFenbeRaListActivityModule,
) : AndroidInjector<SequentialFenbeRaListActivity> {

    /**
     * Created with the injector in SEQUENTIAL mode; the activity's use case fields and both
     * fragment factories read from this one instance.
     */
    @JvmField
    val useCases = FenbeRaListUseCases(appComponent, ScanMode.SEQUENTIAL)

    /** The app's injector map with this screen's fragments keyed to factories over this scope. */
    fun buildInjector(): DispatchingAndroidInjector<Any> {
        // Copies the app's map into a new HashMap, so the two puts below change only this screen's
        // injector; an app entry for the same fragment class is replaced.
        val map = HashMap<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(DispatchingInjectorBindings(appComponent).injectorMap())
        fun put(key: Class<*>, create: () -> Any) {
            // The factory is built each time the provider's get runs, not when put runs, and the
            // cast is checked only at that point.
            map[key] = javax.inject.Provider { create() as AndroidInjector.Factory<*> }
        }
        put(TakeMemoDraftPhotoFragment::class.java) { TakeMemoDraftPhotoInjector(appComponent, this) }
        put(ImageMemoTooltipDialogFragment::class.java) { ImageMemoTooltipSubcomponentFactory(appComponent, this) }
        return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap())
    }

    override fun inject(instance: SequentialFenbeRaListActivity) {
        val component = appComponent
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, buildInjector())
        // One store per inject call, given to scannedCardsStore and to the view model, so both see
        // the same photos.
        val store = sequentialFenbeRaSource(component)
        instance.scannedCardsStore = store
        instance.binder = sequentialFenbeRaViewModel(component, useCases, module.activity, store)
        instance.fenbeRaExchangeDateBinder = useCases.datePickerBinder(module.activity)
        instance.airshipUtil = component.airshipUtilProvider.get()
        instance.deleteFenbeRaUseCase = useCases.deleteOne()
        instance.deleteAllFenbeRaUseCase = useCases.clearAll()
        instance.clearFenbeRaLabelUseCase = useCases.clearLabels()
        instance.updateFenbeRaExchangeDateUseCase = useCases.updateExchangeDate()
        instance.sharedPreferences = component.provideApplicationFlagRepository()
        instance.getFenbeRaTooltipUseCase = useCases.getTooltip()
        instance.clearSolroRiaForUploadCardUseCase = useCases.clearSolroRia()
        instance.recordTooltipShownEventUseCase = useCases.recordTooltipShown()
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        instance.canPromptStoreReviewUseCase = useCases.canPromptStoreReview()
    }
}
