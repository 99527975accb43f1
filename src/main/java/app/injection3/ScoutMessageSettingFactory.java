/*
 * Creates the injector for a ScoutMessageSettingFragment by handing the AppComponent to
 * SwitchingMembersInjector; the fragment-typed create overrides the base factory's method.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import myPage.injection.ScoutMessageSettingFragmentInjectorFactory;
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageSettingFragment;

public final class ScoutMessageSettingFactory extends ScoutMessageSettingFragmentInjectorFactory {
    public final AppComponent component;

    @Override
    public final AndroidInjector create(ScoutMessageSettingFragment o) {
        // The parameter is already typed ScoutMessageSettingFragment, so this assignment needs no
        // cast and cannot fail.
        ScoutMessageSettingFragment fragment = o;
        // 1 is the selector passed to SwitchingMembersInjector (ScoutMessageSettingFragment). The fragment itself is only
        // type-checked, not forwarded.
        return new SwitchingMembersInjector(this.component, 1);
    }

    public ScoutMessageSettingFactory(AppComponent component) {
        this.component = component;
    }

}
