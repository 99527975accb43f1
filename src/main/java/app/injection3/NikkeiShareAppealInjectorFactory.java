/*
 * Makes a new NikkeiShareAppealInjector from app.injectors over the app component for each
 * NikkeiShareAppealFragment; other objects fail the cast with ClassCastException first.
 */
package app.injection3;

import app.injectors.NikkeiShareAppealInjector;

import dagger.android.AndroidInjector;

import net.dorviria.ui.nikkei.NikkeiShareAppealFragment;

public final class NikkeiShareAppealInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public NikkeiShareAppealInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        NikkeiShareAppealFragment nikkeiShareAppealFragment = (NikkeiShareAppealFragment) obj;
        return new NikkeiShareAppealInjector(this.component);
    }
}
