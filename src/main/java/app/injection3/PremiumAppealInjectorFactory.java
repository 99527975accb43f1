/*
 * Makes a PremiumAppealInjector around the app component for each PremiumAppealDialogFragment, so
 * its inject path finds the component it casts to; other objects fail the cast first.
 */
package app.injection3;

import dagger.android.AndroidInjector;

import net.dorviria.component.personDetail.ui.solreza.PremiumAppealDialogFragment;

public final class PremiumAppealInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PremiumAppealInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        PremiumAppealDialogFragment premiumAppealDialogFragment = (PremiumAppealDialogFragment) obj;
        return new PremiumAppealInjector(this.component);
    }
}
