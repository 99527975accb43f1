/*
 * Re-invokes the PC-link PIN input screen with a captured view model. It acts as a function of a
 * Composer and an integer; the integer is unboxed and then ignored, and only the flags stored at
 * construction are passed on.
 */
package app.accountlink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputScreenKt;
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel;

public final class AccountLinkPinInputComposable implements Function2 {
    public final AccountLinkForPcPinInputViewModel $viewModel;
    public final int $$changed;

    public AccountLinkPinInputComposable(AccountLinkForPcPinInputViewModel accountLinkForPcPinInputViewModel, int i) {
        this.$viewModel = accountLinkForPcPinInputViewModel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the lowest flag bit before updateChangedFlags adjusts the stored flags,
        // so a stored 4 goes in as 5.
        AccountLinkForPcPinInputScreenKt.AccountLinkForPcPinInputScreen(this.$viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
