/*
 * Dagger Android factory whose create ignores its argument and returns a new
 * ConnectFragmentInjector over the stored app component every time it is called.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.util2.ConnectFragmentInjector;

public final class ConnectFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ConnectFragmentInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new ConnectFragmentInjector(this.component);
    }
}
