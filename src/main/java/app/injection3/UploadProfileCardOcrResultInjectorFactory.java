/*
 * Creates the OCR result fragment's injector from the app component and the upload profile card
 * settings component, so the injector can draw on both. A new injector is returned on each call,
 * and the fragment is not read.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultFragment;

public final class UploadProfileCardOcrResultInjectorFactory
        implements AndroidInjector.Factory<UploadProfileCardSettingsOcrResultFragment> {

    @Override
    public AndroidInjector create(UploadProfileCardSettingsOcrResultFragment instance) {
        return new UploadProfileCardSettingsOcrResultFragmentInjector(component,
                dependency);
    }

    public final AppComponent component;

    public final UploadProfileCardSettingsComponent dependency;

    public UploadProfileCardOcrResultInjectorFactory(AppComponent component,
            UploadProfileCardSettingsComponent dependency) {
        this.component = component;
        this.dependency = dependency;
    }
}
