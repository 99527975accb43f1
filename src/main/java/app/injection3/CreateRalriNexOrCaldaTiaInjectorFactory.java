/*
 * Dagger Android factory covering two injector kinds in one class: on each create call the variant
 * given at construction decides whether a new CreateRalriNexActivityInjector or
 * CaldaTiaMembersInjector is returned, and the argument to create is never read.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class CreateRalriNexOrCaldaTiaInjectorFactory implements AndroidInjector.Factory {
    // 0 creates the shared memo injector, anything else the touch exchange injector.
    public final int variant;
    public final AppComponent component;

    public CreateRalriNexOrCaldaTiaInjectorFactory(AppComponent component, int i) {
        this.variant = i;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.variant) {
            case 0:
                return new CreateRalriNexActivityInjector(this.component);
            default:
                return new CaldaTiaMembersInjector(this.component);
        }
    }
}
