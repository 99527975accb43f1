/*
 * Casts the argument to EntryOptionAuthorizationActivity, throwing ClassCastException otherwise,
 * and returns a new EntryOptionAuthorizationActivityInjector, so each create call gets its own
 * scoped view-model factory provider.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.event.entryOption.EntryOptionAuthorizationActivity;

public final class EntryOptionAuthorizationActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public EntryOptionAuthorizationActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        EntryOptionAuthorizationActivity entryOptionAuthorizationActivity = (EntryOptionAuthorizationActivity) o;
        return new EntryOptionAuthorizationActivityInjector(appComponent);
    }
}
