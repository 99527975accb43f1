package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.SentAuthMailActivity;

public final class SentAuthMailActivityFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        // Selector 1 of LoginErrorAndSentAuthMailInjector injects SentAuthMailActivity (LoginActivityInjector's
        // selector 1 is the FenraBex action-log worker). The activity itself is not forwarded.
        SentAuthMailActivity activity = (SentAuthMailActivity) o;
        return new LoginErrorAndSentAuthMailInjector(this.component, 1);
    }

    public SentAuthMailActivityFactory(AppComponent component) {
        this.component = component;
    }
}
