/*
 * Makes a new EditBirthdayAndGenderInjector over the app component for each
 * EditBirthdayAndGenderActivity; the cast throws ClassCastException for other objects before the
 * injector is built.
 */
package app.injection3;

import dagger.android.AndroidInjector;

import net.dorviria.ui.myProfile.edit.birthdayAndGender.EditBirthdayAndGenderActivity;

public final class EditBirthdayAndGenderInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public EditBirthdayAndGenderInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        EditBirthdayAndGenderActivity editBirthdayAndGenderActivity = (EditBirthdayAndGenderActivity) obj;
        return new EditBirthdayAndGenderInjector(this.component);
    }
}
