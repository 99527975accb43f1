/*
 * Keeps the app component for a NoticeFriendsSelectActivityInjector subclass; the constructor only
 * stores it.
 */
package app.injection3;

import uploadcard.injection.NoticeFriendsSelectActivityInjector;

public final class ComponentProviderC8 extends NoticeFriendsSelectActivityInjector {
    public final AppComponent component;

    public ComponentProviderC8(AppComponent appComponent) {
        this.component = appComponent;
    }
}
