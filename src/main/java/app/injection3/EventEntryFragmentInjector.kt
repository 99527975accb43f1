/*
 * Injects an EventEntryDialogFragment using the event-detail subcomponent, AppComponent and a
 * holder that supplies the host fragment. The fragment's info store is an OnAirEventViewModel
 * built once per injector through a DoubleCheck-cached provider. The binder and actions both come
 * from the holder's fragment, and the attend use case is rebuilt on every inject call.
 */
package app.injection3

import dagger.android.AndroidInjector
import app.onair.inject.EventEntryFragmentHolder
import library.ui.ExchangeActionsHolder
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment
import onair2.OnAirEventViewModel
import app.onair.ViewingUrlOpener

class EventEntryFragmentInjector(
    @JvmField val component: AppComponent,
    @JvmField val fragmentModule: EventDetailSubcomponent,
    @JvmField val fragmentHolder: EventEntryFragmentHolder,
) : AndroidInjector<EventEntryDialogFragment> {
    /**
     * The first get() reads onAirEventId from the holder's fragment. Later injects through this
     * same injector reuse that view model and its id.
     */
    @JvmField
    val eventEntryInfoProvider: dagger.internal.Provider<OnAirEventViewModel> = dagger.internal.DoubleCheck.provider<OnAirEventViewModel>(EventEntryInfoProvider<OnAirEventViewModel>(component, this))

    override fun inject(instance: EventEntryDialogFragment) {
        val eventEntryDialogFragment = instance
        // Takes the Android injector from the subcomponent's activityInjector(), not from the
        // component's dispatching injector as the activity injectors do.
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(eventEntryDialogFragment, this.fragmentModule.activityInjector())
        eventEntryDialogFragment.eventEntryInfoStore = this.eventEntryInfoProvider.get()
        val fragment = this.fragmentHolder.fragment
        eventEntryDialogFragment.eventEntryInfoBinder = ExchangeActionsHolder(fragment)
        // The same holder fragment is wrapped as the binder above and also assigned directly as
        // the actions target.
        eventEntryDialogFragment.eventEntryActions = fragment
        val component = this.component
        val useCaseDispatcher = component.useCaseDispatcherProvider.get()
        val eventApiBuilder = AppComponent.eventApiBuilder(component)
        eventEntryDialogFragment.attendEventUseCase = ViewingUrlOpener(eventApiBuilder, useCaseDispatcher)
        eventEntryDialogFragment.actionLogger = AppComponent.actionLogger(component)
    }

    class EventEntryInfoProvider<T>(
        @JvmField val component: AppComponent,
        @JvmField val owner: EventEntryFragmentInjector,
    ) : dagger.internal.Provider<T> {

        override fun get(): T {
            val fragmentHolder = this.owner.fragmentHolder
            val onAirEventRepository = this.component.onAirEventRepository()
            return OnAirEventViewModel(fragmentHolder.fragment.onAirEventId, onAirEventRepository) as T
        }
    }
}
