/*
 * Holds one untyped component and casts it to whatever the called method needs. apply treats it as
 * a DisplayCardConditionsRepositoryImpl and inject treats it as an AppComponent, so a mismatched
 * component throws ClassCastException.
 */
package app.myprofile2

import app.person2.ProfileCardType
import dagger.android.AndroidInjector
import app.injection3.AppComponent
import io.reactivex.rxjava3.functions.Function
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment
import app.usecase.event2.RecordUserEventUseCase
import app.usecase.event2.UnreadMessageNaviReadUseCase

// Serves both as the condition-list mapper of the repository and as the fragment's member injector
class UnreadMessageDialogInjector(private val component: Any) :
    Function<Pair<*, *>, ArrayList<ProfileCardType>>, AndroidInjector<Any> {
    /**
     * The incoming pair is ignored, and each call reads the whole list again through get().
     */
    override fun apply(it: Pair<*, *>): ArrayList<ProfileCardType> {
        return (component as DisplayCardConditionsRepositoryImpl).get()
    }

    override fun inject(instance: Any) {
        // Class.cast throws ClassCastException unless the instance is an
        // UnreadMessageCountDialogFragment.
        UnreadMessageCountDialogFragment::class.java.cast(instance).let {
            val c = (component as AppComponent)
            dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(it, c.createDispatchingActivityInjector())
            // useCaseDispatcherProvider.get() is called twice here, once for the inner
            // RecordUserEventUseCase and once for the outer use case.
            it.recordUnreadMessageDialogEventUseCase =
                UnreadMessageNaviReadUseCase(
                    RecordUserEventUseCase(c.meApiBuilder(), (c.useCaseDispatcherProvider.get())),
                    (c.unreadMessageRepositoryProvider.get()),
                    (c.useCaseDispatcherProvider.get()),
                )
            it.actionLogger = (AppComponent.actionLogger(c))
        }
    }
}
