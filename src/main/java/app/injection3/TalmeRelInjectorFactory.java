/*
 * Returns a new TalmeRelActivityInjector over the stored app component for each activity. The
 * activity instance passed in is not read.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelActivity;

public final class TalmeRelInjectorFactory
        implements AndroidInjector.Factory<TalmeRelActivity> {

    @Override
    public AndroidInjector create(TalmeRelActivity instance) {
        return new TalmeRelActivityInjector(component);
    }

    public final AppComponent component;

    public TalmeRelInjectorFactory(AppComponent component) {
        this.component = component;
    }
}
