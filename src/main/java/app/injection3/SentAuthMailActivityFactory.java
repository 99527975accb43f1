package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.SentAuthMailActivity;

public final class SentAuthMailActivityFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        // Passes selector 1 to LoginActivityInjector for SentAuthMailActivity. The activity itself
        // is not forwarded.
        SentAuthMailActivity activity = (SentAuthMailActivity) o;
        return new LoginActivityInjector(this.component, 1);
    }

    public SentAuthMailActivityFactory(AppComponent component) {
        this.component = component;
    }
}
