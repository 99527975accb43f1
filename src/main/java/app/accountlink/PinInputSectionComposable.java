/*
 * Re-invokes the PIN input content with four captured values: the view state, the screen
 * callbacks, the mismatch-error dialog callbacks and the network-error placeholder. It acts as a
 * function of a Composer and an integer, unboxes the integer only to discard it, and forwards the
 * stored flags with their lowest bit set.
 */
package app.accountlink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import accountlink2.AccountLinkPinMissMatchErrorDialogCallbacks;
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputScreenKt;
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewState;

public final class PinInputSectionComposable implements Function2 {
    public final AccountLinkForPcPinInputScreenCallbacks $callbacks;
    public final AccountLinkPinNetworkErrorPlaceholder $delegate;
    public final AccountLinkPinMissMatchErrorDialogCallbacks $inputState;
    public final AccountLinkForPcPinInputViewState $state;
    public final int $$changed;

    /**
     * The fields $inputState and $delegate hold the dialog callbacks and the placeholder; invoke
     * passes them third and fourth, in the same order as this constructor.
     */
    public PinInputSectionComposable(AccountLinkForPcPinInputViewState accountLinkForPcPinInputViewState, AccountLinkForPcPinInputScreenCallbacks accountLinkForPcPinInputScreenCallbacks, AccountLinkPinMissMatchErrorDialogCallbacks accountLinkPinMissMatchErrorDialogCallbacks, AccountLinkPinNetworkErrorPlaceholder accountLinkPinNetworkErrorPlaceholder, int i) {
        this.$state = accountLinkForPcPinInputViewState;
        this.$callbacks = accountLinkForPcPinInputScreenCallbacks;
        this.$inputState = accountLinkPinMissMatchErrorDialogCallbacks;
        this.$delegate = accountLinkPinNetworkErrorPlaceholder;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // A stored flag value of 2 reaches updateChangedFlags as 3.
        AccountLinkForPcPinInputScreenKt.AccountLinkForPcPinInputContent(this.$state, this.$callbacks, this.$inputState, this.$delegate, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
