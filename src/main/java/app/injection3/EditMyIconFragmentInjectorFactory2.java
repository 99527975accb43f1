package app.injection3;

import dagger.android.AndroidInjector;
import di.EditMyIconFragmentModule;
import net.dorviria.common.ui.fragments.EditMyIconFragment;
import app.hiring.click.FenraBexViewBinder;

public final class EditMyIconFragmentInjectorFactory2 extends EditMyIconFragmentModule {
    public final AppComponent component;
    public final ActivityFragmentInjector memberModule;

    public EditMyIconFragmentInjectorFactory2(AppComponent appComponent, ActivityFragmentInjector activityFragmentInjector) {
        this.component = appComponent;
        this.memberModule = activityFragmentInjector;
    }

    @Override
    public final AndroidInjector create(EditMyIconFragment obj) {
        // The fragment is only type-checked. The returned injector is a
        // FenraBexViewBinder built from the app component and the enclosing
        // activity-fragment injector.
        EditMyIconFragment fragment = obj;
        return new FenraBexViewBinder(this.component, this.memberModule);
    }
}
