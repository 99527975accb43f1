package app.injection3

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.internal.Provider
import di.SearchModuleMarker
import display.DisplayText
import display.TitleBarInfo
import myPage.injection.TaltaTiaActivityModule
import net.dorviria.R
import net.dorviria.component.myPage.ui.taltaTia.DraggableTaltaTiaFragment
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaActivity
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaFragment
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment
import observable.store.BehaviorStore
import option.NoneOption
import option.Option
import scrollstate.ScrollStateHolder

/**
 * Per-activity scope of TaltaTiaActivity, built by TaltaTiaActivityInjectorFactory. The title bar
 * store and the scroll state store live here, so the activity and its career fragments share them.
 */
class ActivityInjectorComponent(
    @JvmField val component: AppComponent,
    @JvmField val apiHolder: TaltaTiaActivityModule,
    @JvmField val searchModule: SearchModuleMarker,
) : AndroidInjector<TaltaTiaActivity> {

    /** The title bar the fragments set (through TitleBarInteractor) and the activity shows. */
    @JvmField
    val infoStore: BehaviorStore<TitleBarInfo> =
        BehaviorStore(TitleBarInfo(DisplayText.Res(R.string.career_history_your_cards, emptyList()), R.menu.menu_career_edit))

    @JvmField
    val infoStoreProvider: Provider<BehaviorStore<TitleBarInfo>> = Provider { infoStore }

    /** The saved list scroll position; empty until a fragment stores one. */
    @JvmField
    val contentStore: BehaviorStore<Option<ScrollStateHolder>> = BehaviorStore<Option<ScrollStateHolder>>(NoneOption)

    @JvmField
    val contentStoreProvider: Provider<BehaviorStore<Option<ScrollStateHolder>>> = Provider { contentStore }

    /** The same store, read by the fragments as a state source. */
    @JvmField
    val contentFlowProvider: Provider<BehaviorStore<Option<ScrollStateHolder>>> = contentStoreProvider

    /** The app's injector map with this screen's fragments keyed to factories over this scope. */
    fun createActivityInjector(): DispatchingAndroidInjector<Any> {
        val map = HashMap<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(DispatchingInjectorBindings(component).injectorMap())
        fun put(key: Class<*>, create: () -> Any) {
            map[key] = javax.inject.Provider { create() as AndroidInjector.Factory<*> }
        }
        put(DraggableTaltaTiaFragment::class.java) { MemoSubcomponentProvider(component, this) }
        put(TaltaTiaFragment::class.java) { MemoSubcomponentProviderD0(component, this) }
        put(TaltaTiaOptionFragment::class.java) { TaltaTiaOptionInjectorFactory(component, this) }
        return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap())
    }

    override fun inject(instance: TaltaTiaActivity) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createActivityInjector())
        instance.activityIntentResolver = component.featureProvider.get()
        instance.titleBarInfoStore = infoStoreProvider.get()
    }
}
