package app.injection3;

import app.companydetail.CompanyDetailHandler;
import dagger.android.AndroidInjector;
import myPage.injection.EditJobDescriptionActivityInjectorFactory;
import net.dorviria.component.myPage.ui.EditJobDescriptionActivity;

public final class EditJobDescriptionActivitySubcomponentFactory extends EditJobDescriptionActivityInjectorFactory {
    public final AppComponent component;

    public EditJobDescriptionActivitySubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(EditJobDescriptionActivity obj) {
        // Only the parameter type is checked. CompanyDetailHandler is created with selector 1 and is
        // not given the activity.
        EditJobDescriptionActivity activity = obj;
        return new CompanyDetailHandler(this.component, 1);
    }
}
