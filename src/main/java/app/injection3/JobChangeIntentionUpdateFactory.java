/*
 * Creates the injector for a JobChangeIntentionUpdateDialogFragment; the returned
 * JobChangeIntentionUpdateMembersInjector is built from AppComponent only.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionUpdateDialogFragment;

public final class JobChangeIntentionUpdateFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        // The cast throws ClassCastException for any other type, and the fragment itself is not
        // handed on.
        JobChangeIntentionUpdateDialogFragment fragment = (JobChangeIntentionUpdateDialogFragment) o;
        return new JobChangeIntentionUpdateMembersInjector(this.component);
    }

    public JobChangeIntentionUpdateFactory(AppComponent component) {
        this.component = component;
    }

}
