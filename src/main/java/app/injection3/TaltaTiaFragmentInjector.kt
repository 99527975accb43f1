/*
 * Wires TaltaTiaFragment's adapter, actions, title bar and scroll-state use cases from
 * AppComponent and the activity-level ActivityInjectorComponent. Two scoped values, the
 * CareerListStore and the DragStartListener, come from one switching provider class chosen by
 * index. The adapter receives the list store, the actions, a context and two separately built
 * TaltaTiaItemBinder chains. One chain sits inside TaltaTiaListHolder with the drag listener and
 * the other inside TaltaTiaListDelegate with the activity. Scroll state is split: the fragment
 * gets contentFlowProvider's value as scrollStateStore and a ScrollStateStore use case over
 * contentStoreProvider.
 */
package app.injection3

import app.cardimage.CardImageLoader
import app.priletia.TaltaTiaActions
import app.priletia.TaltaTiaContext
import app.priletia.TaltaTiaItemBinder
import app.priletia.TaltaTiaListDelegate
import app.priletia.TaltaTiaListHolder
import career.ui.state.CareerListStore
import app.profile3.TaltaTiaItemsList
import dagger.android.AndroidInjector
import app.recyclerview.drag.DragStartListener
import myPage.injection.TaltaTiaModuleMarker
import myPage.injection.UnsupportedDragCallback
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaFragment
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaAdapter
import app.presentation.DepartmentTitleBinder
import providers.ScopedProvider
import providers.ScopedProviders
import app.task.ScrollStateStore
import titlebar.TitleBarInteractor

class TaltaTiaFragmentInjector(
        val component : AppComponent,
        val subcomponent : ActivityInjectorComponent,
        val module : TaltaTiaModuleMarker
) : AndroidInjector<Any> {
    /**
     * Index 0 builds a TaltaTiaItemsList over component.taltaTiaDataSource(), and the adapter uses
     * it as its CareerListStore.
     */
    val taltaTiaProvider = ScopedProviders.asScoped(TaltaTiaSwitchingProvider<CareerListStore>(
            component,
            this,
            0
    ))
    /**
     * Index 1 supplies the DragStartListener that TaltaTiaListHolder receives.
     */
    val storeProvider = ScopedProviders.asScoped(TaltaTiaSwitchingProvider<DragStartListener>(
            component,
            this,
            1
    ))

    override fun inject(instance : Any) {
        // The fragment's dispatching injector comes from subcomponent.createActivityInjector().
        // Any instance that is not a TaltaTiaFragment fails this cast.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance as TaltaTiaFragment, subcomponent.createActivityInjector())

        // subcomponent.apiHolder.activity serves as actions here and is also passed to
        // TaltaTiaActions and TaltaTiaListDelegate below.
        instance.actions = subcomponent.apiHolder.activity

        // DepartmentTitleBinder is passed without a call, so both item binders get the same
        // object, while each builds its own CardImageLoader.
        instance.adapter = MyPageTaltaTiaAdapter(
                taltaTiaProvider.get(),
                TaltaTiaActions(
                        subcomponent.apiHolder.activity,
                        AppComponent.actionLogger(component)
                ),
                TaltaTiaContext(
                        component.context()
                ),
                TaltaTiaListHolder(
                        TaltaTiaItemBinder(
                                component.context(),
                                CardImageLoader(
                                        component.context(),
                                        component.eightImageLoader()
                                ),
                                DepartmentTitleBinder
                        ),
                        storeProvider.get()
                ),
                TaltaTiaListDelegate(
                        TaltaTiaItemBinder(
                                component.context(),
                                CardImageLoader(
                                        component.context(),
                                        component.eightImageLoader()
                                ),
                                DepartmentTitleBinder
                        ),
                        subcomponent.apiHolder.activity
                )
        )

        instance.activityIntentResolver = component.activityIntentResolverProvider.get()

        // Built over subcomponent.infoStoreProvider with the component's dispatcher, a new
        // instance on each inject.
        instance.changeTitleBarInfoUseCase = TitleBarInteractor(
                component.useCaseDispatcherProvider.get(),
                subcomponent.infoStoreProvider.get()
        )

        instance.scrollStateStore = subcomponent.contentFlowProvider.get()

        instance.scrollStateUseCase = ScrollStateStore(
                component.useCaseDispatcherProvider.get(),
                subcomponent.contentStoreProvider.get()
        )
    }
    /**
     * Picks what to build by index: 0 gives TaltaTiaItemsList and 1 gives
     * UnsupportedDragCallback.
     */
    class TaltaTiaSwitchingProvider<T> : ScopedProvider<T> {
        val component : AppComponent
        val owner : TaltaTiaFragmentInjector
        val index : Int

        constructor(component : AppComponent, owner : TaltaTiaFragmentInjector,
                index : Int) : super()
        {
            this.component = component
            this.owner = owner
            this.index = index
        }

        /**
         * Example: index 0 returns a new TaltaTiaItemsList, index 1 a new UnsupportedDragCallback,
         * and 2 throws AssertionError(2). The unchecked casts rely on each index being paired with
         * the T declared in the fields above.
         */
        override fun get() : T {
            val index : Int = index
            when {
                index == 0 -> {
                    return TaltaTiaItemsList(component.taltaTiaDataSource()) as T
                }
                1 == index -> {
                    return UnsupportedDragCallback() as T
                }
                else -> throw AssertionError(index)
            }
        }
    }
}
