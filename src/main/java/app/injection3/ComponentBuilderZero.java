/*
 * Stores the AppComponent for the ChatRoomsActivityInjectorFactory binding and defines no methods
 * of its own.
 */
package app.injection3;

import chat.di.ChatRoomsActivityInjectorFactory;

public final class ComponentBuilderZero extends ChatRoomsActivityInjectorFactory {
    public final AppComponent appComponent;

    public ComponentBuilderZero(AppComponent component) {
        this.appComponent = component;
    }
}
