/*
 * Injects a SettingChangePasswordActivity by hand from the AppComponent. The activity's
 * dispatching Android injector comes first, then its password use case: a PasswordChanger built
 * from the component's use-case executor, MeApi builder and the PasswordValidator object.
 */
package app.password

import account.PasswordChanger
import app.injection3.AppComponent
import app.settings.PasswordValidator
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordInjector

/**
 * Injector of SettingChangePasswordActivity: the password use case posts through the app's MeApi.
 */
class SettingChangePasswordActivityScreenComponent(
    @JvmField val component: AppComponent,
) : AndroidInjector<SettingChangePasswordActivity> {

    override fun inject(instance: SettingChangePasswordActivity) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector())
        // Each inject call builds a new PasswordChanger, so every activity instance gets its own
        // use case. Only the executor comes from a provider.
        SettingChangePasswordInjector.setUpdatePasswordUseCase(
            instance,
            PasswordChanger(component.useCaseExecutorProvider.get(), component.meApiBuilder(), PasswordValidator),
        )
    }
}
