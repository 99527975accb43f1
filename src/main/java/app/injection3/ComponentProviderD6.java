/*
 * Keeps the app component for a LabellingPeopleSelectInjectorFactory subclass; the constructor
 * only stores it.
 */
package app.injection3;

import label.LabellingPeopleSelectInjectorFactory;

public final class ComponentProviderD6 extends LabellingPeopleSelectInjectorFactory {
    public final AppComponent appComponent;

    public ComponentProviderD6(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
