/*
 * Creates the injector for BirthdateRegisterActivity from the app component it was built with.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import myPage.injection.MyPageStabilityMarker;

public final class BirthdateRegisterActivityInjectorFactory extends myPage.injection.BirthdateRegisterActivityInjectorFactory {
    public final AppComponent component;

    public BirthdateRegisterActivityInjectorFactory(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity obj) {
        // Each call makes a new injector and a new MyPageStabilityMarker; the activity passed in
        // is not read.
        return new BirthdateRegisterActivityMembersInjector(this.component, new MyPageStabilityMarker());
    }
}
