/*
 * Creates the injector for EditMyIconFragment from the app component and the
 * MyIconActivityInjector given at construction.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import di.EditMyIconFragmentModule;
import myicon.EditMyIconFragmentInjector;

public final class EditMyIconFragmentInjectorFactory extends EditMyIconFragmentModule {
    public final AppComponent component;
    public final MyIconActivityInjector editMyIconModule;

    public EditMyIconFragmentInjectorFactory(AppComponent appComponent, MyIconActivityInjector myIconActivityInjector) {
        super();
        this.component = appComponent;
        this.editMyIconModule = myIconActivityInjector;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(net.dorviria.common.ui.fragments.EditMyIconFragment obj) {
        // Both stored objects go to each new EditMyIconFragmentInjector; the fragment passed in is
        // not read.
        return new EditMyIconFragmentInjector(this.component, this.editMyIconModule);
    }
}
