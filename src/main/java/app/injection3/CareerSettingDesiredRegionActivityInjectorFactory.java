/*
 * Builds the injector for CareerSettingDesiredRegionActivity: create casts the argument, so a
 * wrong type throws ClassCastException, and returns a new
 * CareerSettingDesiredRegionActivityInjector that depends only on the app component, not on the
 * activity itself.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.settings.career.CareerSettingDesiredRegionActivity;
import net.dorviria.ui.crop.CareerSettingDesiredRegionActivityInjector;

public final class CareerSettingDesiredRegionActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CareerSettingDesiredRegionActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        CareerSettingDesiredRegionActivity careerSettingDesiredRegionActivity = (CareerSettingDesiredRegionActivity) o;
        return new CareerSettingDesiredRegionActivityInjector(appComponent);
    }
}
