/*
 * Creates an UnreadMessageDialogInjector for an UnreadMessageCountDialogFragment, passing along
 * only the AppComponent.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.myprofile2.UnreadMessageDialogInjector;
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment;

public final class UnreadMessageCountFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        // The cast throws ClassCastException for any other target, and the fragment is not handed
        // to the injector.
        UnreadMessageCountDialogFragment fragment = (UnreadMessageCountDialogFragment) o;
        return new UnreadMessageDialogInjector(this.component);
    }

    public UnreadMessageCountFactory(AppComponent component) {
        this.component = component;
    }
}
