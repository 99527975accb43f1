/*
 * Stores the AppComponent for the ChatRoomListFragmentInjectorFactory binding and defines no
 * methods of its own.
 */
package app.injection3;

import chat.di.ChatRoomListFragmentInjectorFactory;

public final class ComponentBuilderOne extends ChatRoomListFragmentInjectorFactory {
    public final AppComponent appComponent;

    public ComponentBuilderOne(AppComponent component) {
        this.appComponent = component;
    }
}
