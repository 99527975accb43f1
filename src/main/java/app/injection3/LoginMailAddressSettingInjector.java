package app.injection3;

import dagger.android.AndroidInjector;
import immutablemap.CompactImmutableMap;
import maps.MapEntryChecks;
import net.dorviria.base.di.ViewModelFactory;
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingActivity;
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel;
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel;

/**
 * Injects the log-in mail address screen: its view model factory reads the same two view model
 * providers of the component as the settings screen beside it (TalmeRelActivityInjector).
 */
public final class LoginMailAddressSettingInjector implements AndroidInjector {
    public final AppComponent component;

    public LoginMailAddressSettingInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        LoginMailAddressSettingActivity activity = (LoginMailAddressSettingActivity) obj;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.component.dispatchingAndroidInjector());
        // Keys and values alternate: each view model class is followed by its provider.
        Object[] entries = new Object[4];
        entries[0] = TalmeRelViewModel.class;
        entries[1] = this.component.talmeRelViewModelProvider;
        entries[2] = LoginMailAddressSettingViewModel.class;
        entries[3] = this.component.loginMailAddressSettingViewModelProvider;
        MapEntryChecks.checkEntryNotNull(TalmeRelViewModel.class, this.component.talmeRelViewModelProvider);
        MapEntryChecks.checkEntryNotNull(LoginMailAddressSettingViewModel.class, this.component.loginMailAddressSettingViewModelProvider);
        activity.viewModelFactory = new ViewModelFactory(CompactImmutableMap.create(2, entries, null));
    }
}
