/*
 * Builds the landing page fragment's injector from the team appeal activity injector, passing
 * selector 2 to SwitchingConsumer on each call.
 */
package app.injection3;

import app.ui.bindings.SwitchingConsumer;
import dagger.android.AndroidInjector;
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealLandingPageFragment;
import ui.appeal.TeamAppealLandingPageInjector;

public final class EightTeamAppealLandingInjectorFactory extends TeamAppealLandingPageInjector {

    @Override
    public AndroidInjector create(EightTeamAppealLandingPageFragment instance) {
        return new SwitchingConsumer(holder, 2);
    }

    public final EightTeamAppealActivityInjector holder;

    /**
     * The app component argument is accepted, but only the activity injector holder is kept.
     */
    public EightTeamAppealLandingInjectorFactory(AppComponent component,
            EightTeamAppealActivityInjector holder) {
        this.holder = holder;
    }
}
