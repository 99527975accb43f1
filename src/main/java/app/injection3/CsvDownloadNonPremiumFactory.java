/*
 * Creates the injector for a CsvDownloadNonPremiumFragment, returning a NewsListConsumerInjector
 * built from AppComponent alone.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.ui.settings.csvDownload.CsvDownloadNonPremiumFragment;
import app.news.NewsListConsumerInjector;

public final class CsvDownloadNonPremiumFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        // Casting first makes a wrong target fail here with ClassCastException; only the component
        // reaches the new injector.
        CsvDownloadNonPremiumFragment fragment = (CsvDownloadNonPremiumFragment) o;
        return new NewsListConsumerInjector(this.component);
    }

    public CsvDownloadNonPremiumFactory(AppComponent component) {
        this.component = component;
    }

}
