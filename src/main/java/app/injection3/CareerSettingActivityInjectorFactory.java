package app.injection3;

import app.profile.CareerSettingInjectorFunction;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.settings.career.CareerSettingActivity;

public final class CareerSettingActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CareerSettingActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * The cast only checks the type and the activity is not used further; the injector depends
     * only on the app component.
     */
    @Override
    public final AndroidInjector create(Object o) {
        CareerSettingActivity careerSettingActivity = (CareerSettingActivity) o;
        return new CareerSettingInjectorFunction(appComponent);
    }
}
