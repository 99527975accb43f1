/*
 * Extends JobChangeIntentionDialogFragmentInjector and only keeps the given app component in a
 * public final field for later use.
 */
package app.injection3;

import injection.binders.JobChangeIntentionDialogFragmentInjector;

public final class ComponentBindingS5
        extends JobChangeIntentionDialogFragmentInjector {
    public final AppComponent component;

    public ComponentBindingS5(AppComponent component) {
        this.component = component;
    }
}
