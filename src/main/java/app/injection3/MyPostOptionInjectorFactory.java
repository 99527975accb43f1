/*
 * Subclass of MyPostOptionFragmentInjectorFactory whose typed create ignores the fragment passed
 * in and returns a new MyPostOptionInjector over the stored app component on each call.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.post.options.MyPostOptionFragmentInjectorFactory;
import postoption.MyPostOptionInjector;

public final class MyPostOptionInjectorFactory extends MyPostOptionFragmentInjectorFactory {
    public final AppComponent component;

    public MyPostOptionInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(net.dorviria.post.ui.options.MyPostOptionFragment obj) {
        return new MyPostOptionInjector(this.component);
    }
}
