/*
 * Creates the injector for an UnsentCardDetailActivity as an InjectingConsumer built from the
 * AppComponent and the fixed value 3.
 */
package app.injection3;

import app.skilltag.InjectingConsumer;
import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.capture.UnsentCardDetailActivity;

public final class UnsentCardDetailActivityFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        // Any other target type throws ClassCastException here, and the activity is not forwarded.
        UnsentCardDetailActivity activity = (UnsentCardDetailActivity) o;
        return new InjectingConsumer(this.component, 3);
    }

    public UnsentCardDetailActivityFactory(AppComponent component) {
        this.component = component;
    }
}
