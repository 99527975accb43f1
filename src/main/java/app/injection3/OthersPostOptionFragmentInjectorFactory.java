/*
 * Overrides create to return a new OthersPostOptionInjector over the app component with the
 * constant 2; the OthersPostOptionFragment argument is not read, so all such fragments get the
 * same kind of injector.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.post.ui.options.OthersPostOptionFragment;
import app.sync3.OthersPostOptionInjector;

public final class OthersPostOptionFragmentInjectorFactory extends app.post.options.OthersPostOptionFragmentInjectorFactory {
    public final AppComponent appComponent;

    public OthersPostOptionFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(OthersPostOptionFragment o) {
        return new OthersPostOptionInjector(appComponent, 2);
    }
}
