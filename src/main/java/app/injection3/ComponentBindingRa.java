/*
 * Extends ImageMemoTooltipDialogInjectorBinding and only stores the app component passed to its
 * constructor in a public final field.
 */
package app.injection3;

import uploadcardinjection.ImageMemoTooltipDialogInjectorBinding;

public final class ComponentBindingRa
        extends ImageMemoTooltipDialogInjectorBinding {
    public final AppComponent component;

    public ComponentBindingRa(AppComponent component) {
        this.component = component;
    }
}
