package net.dorviria.ui.crop;

import app.injection3.AppComponent;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import net.dorviria.component.myPage.ui.settings.career.CareerSettingDesiredRegionActivity;

/**
 * Injects the desired-region page of the career setting: the base activity injector, the account
 * whose session opens the page, and the environment that gives its host.
 */
public final class CareerSettingDesiredRegionActivityInjector implements AndroidInjector<Object> {
    public final AppComponent appComponent;

    public CareerSettingDesiredRegionActivityInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        CareerSettingDesiredRegionActivity target = (CareerSettingDesiredRegionActivity) instance;
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, appComponent.createDispatchingActivityInjector());
        target.accountManager = appComponent.accountManagerProvider.get();
        target.environmentConfiguration = appComponent.getEnvironmentConfiguration();
    }
}
