/*
 * Returns a new memo draft edit activity injector over the stored app component on each call. Two
 * types share the MemoDraftEditActivityInjector name, and the one built here is the mapper
 * package's.
 */
package app.injection3;

import app.feed.mapper.MemoDraftEditActivityInjector;
import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity;

public final class MemoDraftEditInjectorFactory extends uploadcard.injection.MemoDraftEditActivityInjector {

    @Override
    public AndroidInjector create(MemoDraftEditActivity instance) {
        return new MemoDraftEditActivityInjector(component);
    }

    public final AppComponent component;

    public MemoDraftEditInjectorFactory(AppComponent component) {
        this.component = component;
    }
}
