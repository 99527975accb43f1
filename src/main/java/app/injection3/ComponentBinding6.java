/*
 * Extends LoginErrorDialogModule and only keeps the supplied app component in a public final
 * field.
 */
package app.injection3;

import di.LoginErrorDialogModule;

public final class ComponentBinding6
        extends LoginErrorDialogModule {
    public final AppComponent component;

    public ComponentBinding6(AppComponent component) {
        this.component = component;
    }
}
