package app.injection3;

import app.di.newsdetail.ZalmeLorNewsDetailInjectorBinding;

/**
 * Holds the app component for the ZalmeLorNewsDetailInjectorBinding and adds no behavior.
 */
public final class ComponentBuilderEight extends ZalmeLorNewsDetailInjectorBinding {
    public final AppComponent component;

    public ComponentBuilderEight(AppComponent component) {
        this.component = component;
    }
}
