/*
 * Calls LoginMailAddressUsedAttention again with a stored attention state plus the click and
 * finder functions whenever it is invoked with a Composer and an int. The stored changed flags get
 * bit 0 set and pass through updateChangedFlags before the call, and the method always returns
 * Unit.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdComposables;
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewState;

public final class SetUserIdContentComposable implements Function2 {
    public final SetUserIdViewState.LoginMailAddressUsedAttention $prop;
    public final MixedClickFunction $clickFunction;
    public final MixedFinderFunction $finderFunction;
    public final int $$changed;

    public SetUserIdContentComposable(SetUserIdViewState.LoginMailAddressUsedAttention loginMailAddressUsedAttention, MixedClickFunction mixedClickFunction, MixedFinderFunction mixedFinderFunction, int i) {
        this.$prop = loginMailAddressUsedAttention;
        this.$clickFunction = mixedClickFunction;
        this.$finderFunction = mixedFinderFunction;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The three stored values are passed unchanged, in the order the constructor received
        // them.
        SetUserIdComposables.LoginMailAddressUsedAttention(this.$prop, this.$clickFunction, this.$finderFunction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
