/*
 * Function1 adapter that casts its argument to a WebViewEvent and returns the result of
 * NewsDetailEventAttendedActivity.asSuccess for it.
 */
package app.marker2;

import observable.store.WebViewEvents;

import kotlin.jvm.functions.Function1;

import net.dorviria.component.main.news.NewsDetailEventAttendedActivity;

public final class NewsDetailAttendedClickHandler implements Function1 {
    @Override
    public final Object invoke(Object event) {
        return NewsDetailEventAttendedActivity.asSuccess((WebViewEvents.WebViewEvent) event);
    }
}
