/*
 * Subclass of ChatMembersActivityInjectorFactory that only stores the given app component in a
 * public final field.
 */
package app.injection3;

import chat.di.ChatMembersActivityInjectorFactory;

public final class ComponentBinding0
        extends ChatMembersActivityInjectorFactory {
    public final AppComponent component;

    public ComponentBinding0(AppComponent component) {
        this.component = component;
    }
}
