/*
 * Creates a ScaleImageInjector from the app component for each ScaleImageActivity. The cast
 * rejects other types with ClassCastException before any injector is built.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.ui.editCard.ScaleImageActivity;

public final class ScaleImageActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ScaleImageActivityInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ScaleImageActivity activity = (ScaleImageActivity) obj;
        return new ScaleImageInjector(this.component);
    }
}
