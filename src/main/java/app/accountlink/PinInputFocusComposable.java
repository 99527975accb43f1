/*
 * Re-invokes the PIN input form with a captured view state, callback set and focus requester. It
 * takes a Composer and an ignored integer as its two arguments.
 */
package app.accountlink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputScreenKt;
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewState;

public final class PinInputFocusComposable implements Function2 {
    public final AccountLinkForPcPinInputViewState $state;
    public final AccountLinkForPcPinInputScreenCallbacks $callbacks;
    /**
     * Holding the focus requester means the re-invoked form receives the same instance as the
     * earlier call, not a fresh one.
     */
    public final FocusRequester $focusRequester;
    public final int $$changed;

    public PinInputFocusComposable(AccountLinkForPcPinInputViewState accountLinkForPcPinInputViewState, AccountLinkForPcPinInputScreenCallbacks accountLinkForPcPinInputScreenCallbacks, FocusRequester focusRequester, int i) {
        this.$state = accountLinkForPcPinInputViewState;
        this.$callbacks = accountLinkForPcPinInputScreenCallbacks;
        this.$focusRequester = focusRequester;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored flags are OR-ed with 1 before updateChangedFlags, so a stored 6 is forwarded
        // as 7.
        AccountLinkForPcPinInputScreenKt.AccountLinkForPcPinInputForm(this.$state, this.$callbacks, this.$focusRequester, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
