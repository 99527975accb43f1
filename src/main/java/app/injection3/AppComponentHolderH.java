/*
 * Extends CreateChatRoomActivityInjectorFactory and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import chat.di.CreateChatRoomActivityInjectorFactory;

public final class AppComponentHolderH extends CreateChatRoomActivityInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderH(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
