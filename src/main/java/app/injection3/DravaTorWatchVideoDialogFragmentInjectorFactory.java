/*
 * Builds the injector that matches the requested target: a DravaTorWatchVideoDialogMembersInjector
 * or a MailAuthenticatedInjector, each holding only the app component.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.onair.ui.report.DravaTorWatchVideoDialogFragment;
import net.dorviria.component.onboarding.ui.MailAuthenticatedActivity;
import app.chat.wiring.MailAuthenticatedInjector;

/**
 * Serves two unrelated types by injectorId. Id 0 expects DravaTorWatchVideoDialogFragment;
 * any other value expects MailAuthenticatedActivity. A mismatched argument fails at the cast with
 * ClassCastException.
 */
public final class DravaTorWatchVideoDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    /**
     * Fixed at construction, so one factory instance always answers with the same branch.
     */
    public final int injectorId;
    public final AppComponent component;

    public DravaTorWatchVideoDialogFragmentInjectorFactory(AppComponent appComponent, int i) {
        this.injectorId = i;
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.injectorId) {
            case 0: {
                DravaTorWatchVideoDialogFragment fragment = (DravaTorWatchVideoDialogFragment) obj;
                // A new injector is made on each call, so its SingleCheck-backed factory provider
                // is not shared across create calls.
                return new DravaTorWatchVideoDialogMembersInjector(this.component);
            }
            default: {
                MailAuthenticatedActivity activity = (MailAuthenticatedActivity) obj;
                return new MailAuthenticatedInjector(this.component);
            }
        }
    }
}
