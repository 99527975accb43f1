/*
 * Dagger Android factory whose create ignores its argument and returns a new
 * MentionMessageHandler, used here as the injector, built over the stored app component.
 */
package app.injection3;

import app.feed.createpost.MentionMessageHandler;
import dagger.android.AndroidInjector;

public final class JobChangeAppealDialogInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public JobChangeAppealDialogInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        return new MentionMessageHandler(this.component);
    }
}
