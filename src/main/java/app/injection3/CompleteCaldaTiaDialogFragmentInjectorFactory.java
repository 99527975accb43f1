package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.cytatia.CompleteCaldaTiaDialogFragment;
import app.onboarding.CompleteCaldaTiaInjector;

public final class CompleteCaldaTiaDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CompleteCaldaTiaDialogFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // The cast only checks the type. CompleteCaldaTiaInjector is created from the app
        // component alone, with no activity or fragment scope.
        CompleteCaldaTiaDialogFragment fragment = (CompleteCaldaTiaDialogFragment) obj;
        return new CompleteCaldaTiaInjector(this.component);
    }
}
