/*
 * Boolean change callback that unboxes the new value, reads the switcher view's $stable field and
 * returns Unit with no other effect.
 */
package app.fenbera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaShareSettingSwitcherView;

public final class FenbeRaShareSettingChangedHandler implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        int i = FenbeRaShareSettingSwitcherView.$stable;
        return Unit.INSTANCE;
    }
}
