/*
 * Keeps the app component so the redirect activity module type it extends can read it.
 */
package app.injection3;

import app.nortatec.DradeNorRedirectActivityModule;

public final class ComponentReference extends DradeNorRedirectActivityModule {

    public final AppComponent component;

    public ComponentReference(AppComponent component) {
        this.component = component;
    }
}
