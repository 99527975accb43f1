/*
 * Overrides create to return a new ComponentInjector over the app component with the constant 0;
 * the fragment argument is ignored, so every MyCommentOptionFragment gets an injector of the same
 * shape.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.post.ui.options.MyCommentOptionFragment;

public final class MyCommentOptionFragmentInjectorFactory extends app.post.options.MyCommentOptionFragmentInjectorFactory {
    public final AppComponent appComponent;

    public MyCommentOptionFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(MyCommentOptionFragment o) {
        return new ComponentInjector(appComponent, 0);
    }
}
