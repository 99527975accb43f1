package app.injection3;

import myPage.injection.EditGalriLiaActivityInjectorFactory;

/**
 * Holds the app component for the EditGalriLiaActivityInjectorFactory binding and adds no
 * behavior.
 */
public final class ComponentBuilderThree extends EditGalriLiaActivityInjectorFactory {
    public final AppComponent component;

    public ComponentBuilderThree(AppComponent component) {
        this.component = component;
    }
}
