/*
 * Holds the app component for the memo edit activity injector factory it extends.
 */
package app.injection3;

import app.persondetail.injection.MemoEditActivityInjectorFactory;

public final class ComponentReferenceD extends MemoEditActivityInjectorFactory {

    public final AppComponent component;

    public ComponentReferenceD(AppComponent component) {
        this.component = component;
    }
}
