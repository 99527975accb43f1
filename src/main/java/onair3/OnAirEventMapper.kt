/*
 * Serves as both an Rx mapping function from an optional event to a preview state and a Dagger
 * injector for the password-change screen. Only the injector side uses component. Injection casts
 * the target and component to their concrete types, then sets the activity's dispatching injector
 * before building its password use case from the component's dispatcher, user API builder and
 * PasswordValidator.
 */
package onair3

import account.PasswordChanger
import eventpreview.EventPreviewState
import app.injection3.AppComponent
import io.reactivex.rxjava3.functions.Function
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordInjector
import option.Option
import app.onair.report.Event
import app.settings.PasswordValidator

/**
 * Maps a loaded event to its preview, or to the deleted state when there is none,
 * and injects [SettingChangePasswordActivity]. [component] holds the dependency of whichever is used.
 */
class OnAirEventMapper constructor(val component: Any) : Function<Option<Event>, EventPreviewState>, dagger.android.AndroidInjector<Any> {

    override fun apply(t: Option<Event>): EventPreviewState {
        // A present event is passed to the EventPreviewData constructor; when orNull yields null,
        // the elvis falls back to DeletedState.
        return t.orNull()?.run(EventPreviewState::EventPreviewData) ?: EventPreviewState.DeletedState
    }

    override fun inject(target: Any) {
        val activity = target as SettingChangePasswordActivity
        // Shadows the property; both casts throw ClassCastException on any other type.
        val component = component as AppComponent

        fun injectContributors() {
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
        }
        injectContributors()

        fun injectUseCases() {
            SettingChangePasswordInjector.setUpdatePasswordUseCase(activity,
                    PasswordChanger(component.dispatcherProvider.get(), component.userApiBuilder(), PasswordValidator))
        }
        injectUseCases()
    }
}
