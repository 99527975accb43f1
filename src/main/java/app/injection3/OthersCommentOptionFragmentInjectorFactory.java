/*
 * Overrides create to return a new CommentOptionHandler over the app component with the constant
 * 3; the OthersCommentOptionFragment argument is not read, so all such fragments get the same kind
 * of injector.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.injection2.CommentOptionHandler;
import net.dorviria.post.ui.options.OthersCommentOptionFragment;

public final class OthersCommentOptionFragmentInjectorFactory extends app.post.options.OthersCommentOptionFragmentInjectorFactory {
    public final AppComponent appComponent;

    public OthersCommentOptionFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(OthersCommentOptionFragment o) {
        return new CommentOptionHandler(appComponent, 3);
    }
}
