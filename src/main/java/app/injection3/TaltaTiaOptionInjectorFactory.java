/*
 * Creates a TaltaTiaOptionInjector for each fragment. Every injector it makes shares the app
 * component and activity injector component captured at construction, and the fragment argument is
 * not read.
 */
package app.injection3;

import myPage.injection.TaltaTiaOptionFragmentInjectorFactory;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment;

public final class TaltaTiaOptionInjectorFactory extends TaltaTiaOptionFragmentInjectorFactory {

    @Override
    public AndroidInjector create(TaltaTiaOptionFragment instance) {
        return new TaltaTiaOptionInjector(component, holder);
    }

    public final AppComponent component;

    public final ActivityInjectorComponent holder;

    public TaltaTiaOptionInjectorFactory(AppComponent component,
            ActivityInjectorComponent holder) {
        this.component = component;
        this.holder = holder;
    }
}
