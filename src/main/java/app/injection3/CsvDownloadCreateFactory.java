/*
 * Creates the injector for a CsvDownloadCreateFragment; the returned CsvDownloadResultConsumer is
 * built from AppComponent alone.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.ui.settings.csvDownload.CsvDownloadCreateFragment;

public final class CsvDownloadCreateFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        // The cast rejects any other type with ClassCastException, and the fragment is not passed
        // on.
        CsvDownloadCreateFragment fragment = (CsvDownloadCreateFragment) o;
        return new CsvDownloadResultConsumer(component);
    }

    public CsvDownloadCreateFactory(AppComponent component) {
        this.component = component;
    }

}
