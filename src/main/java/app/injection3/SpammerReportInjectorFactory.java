/*
 * Returns a new SpammerReportInjector over the stored app component for each spammer report
 * activity. The activity argument is not read.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.ui.spammerReport.SpammerReportActivity;

public final class SpammerReportInjectorFactory
        implements AndroidInjector.Factory<SpammerReportActivity> {

    @Override
    public AndroidInjector create(SpammerReportActivity instance) {
        return new SpammerReportInjector(component);
    }

    public final AppComponent component;

    public SpammerReportInjectorFactory(AppComponent component) {
        this.component = component;
    }
}
