/*
 * Keeps the app component for a label.SkillTaggedPersonListInjectorFactory subclass; the
 * constructor stores it.
 */
package app.injection3;

import label.SkillTaggedPersonListInjectorFactory;

public final class ComponentProviderAd extends SkillTaggedPersonListInjectorFactory {
    public final AppComponent appComponent;

    public ComponentProviderAd(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
