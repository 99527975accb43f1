/*
 * Extends SelectChatMemberActivityInjectorFactory and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import chat.di.SelectChatMemberActivityInjectorFactory;

public final class AppComponentHolderM extends SelectChatMemberActivityInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderM(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
