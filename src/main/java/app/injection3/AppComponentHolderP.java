/*
 * Extends EditChatTemplateActivityInjectorFactory and only stores the app component given to its
 * constructor.
 */
package app.injection3;

import chat.di.EditChatTemplateActivityInjectorFactory;

public final class AppComponentHolderP extends EditChatTemplateActivityInjectorFactory {
    public final AppComponent appComponent;

    public AppComponentHolderP(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
