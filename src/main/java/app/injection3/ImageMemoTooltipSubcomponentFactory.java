/*
 * Subclass of BaseImageMemoTooltipDialogInjector whose createInjector builds a new
 * ImageMemoTooltipInjector per call from the stored app component, the
 * SequentialFenbeRaListInjector and the module it is given, so each dialog gets an injector bound
 * to its own module.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import uploadcard.injection.BaseImageMemoTooltipDialogInjector;
import uploadcard.injection.ImageMemoTooltipDialogModule;

public final class ImageMemoTooltipSubcomponentFactory extends BaseImageMemoTooltipDialogInjector {
    public final AppComponent component;
    public final SequentialFenbeRaListInjector tooltipModule;

    public ImageMemoTooltipSubcomponentFactory(AppComponent component, SequentialFenbeRaListInjector tooltipModule) {
        this.component = component;
        this.tooltipModule = tooltipModule;
    }

    @Override
    public final AndroidInjector createInjector(ImageMemoTooltipDialogModule module) {
        return new ImageMemoTooltipInjector(this.component, this.tooltipModule, module);
    }
}
