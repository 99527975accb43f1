/*
 * Extends EditChatRoomNameActivityInjectorFactory and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import chat.di.EditChatRoomNameActivityInjectorFactory;

public final class AppComponentHolderI extends EditChatRoomNameActivityInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderI(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
