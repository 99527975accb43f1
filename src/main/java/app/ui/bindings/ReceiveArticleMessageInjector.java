/*
 * Fills a ReceiveArticleMessageWorker's fields from the app component: the app context, the image
 * loader and the intent resolver, which is taken from its provider on each inject call. inject
 * casts its argument, so anything other than that worker throws ClassCastException.
 */
package app.ui.bindings;

import app.injection3.AppComponent;

import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.notification.ReceiveArticleMessageWorker;

/**
 * Injects ReceiveArticleMessageWorker (the news article notification) from the app component.
 */
public final class ReceiveArticleMessageInjector implements AndroidInjector<Object> {
    public final AppComponent component;

    public ReceiveArticleMessageInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ReceiveArticleMessageWorker worker = (ReceiveArticleMessageWorker) instance;
        worker.setContext(component.getAppContext());
        worker.setEightImageLoader(component.eightImageLoader());
        worker.setActivityIntentResolver(component.activityIntentResolverProvider.get());
    }
}
