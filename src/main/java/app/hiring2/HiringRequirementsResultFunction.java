/*
 * Mapping function that casts each input to a web view event and returns what
 * HiringRequirementsWebViewActivity.extractContent gets from it; input of any other type throws
 * ClassCastException.
 */
package app.hiring2;

import observable.store.WebViewEvents;

import kotlin.jvm.functions.Function1;

import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity;

public final class HiringRequirementsResultFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return HiringRequirementsWebViewActivity.extractContent((WebViewEvents.WebViewEvent) obj);
    }
}
