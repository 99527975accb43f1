/*
 * Builds the injector for CareerSettingDesiredJobCategoryActivity: create casts the argument, so a
 * wrong type fails with ClassCastException, and returns a new QrCodeDecoder that receives only the
 * app component, never the activity.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.person.store.QrCodeDecoder;
import net.dorviria.component.myPage.ui.settings.career.CareerSettingDesiredJobCategoryActivity;

public final class CareerSettingDesiredJobCategoryActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CareerSettingDesiredJobCategoryActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        CareerSettingDesiredJobCategoryActivity careerSettingDesiredJobCategoryActivity = (CareerSettingDesiredJobCategoryActivity) o;
        return new QrCodeDecoder(appComponent);
    }
}
