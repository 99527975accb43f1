/*
 * Re-enters one of three composable screens with a stored target. Variant 0 draws the resign form,
 * 1 the account-link-complete dialog, and any other value the account-link screen for the view
 * model. Each branch passes the Composer from the first argument and the stored flags, ORed with
 * 1, through updateChangedFlags, then returns Unit. The target must match the variant's parameter
 * type, or the cast throws.
 */
package resign;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import accountlink.AccountLinkCompleteDialogs;
import accountlink.LinkCompleteDialogCallbacks;
import accountlink.dialog.AccountLinkForSpScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpViewModel;

public final class ComposableSwitchWrapper implements Function2 {
    public final int variant;
    public final Object target;
    public final int flags;

    /**
     * The constructor takes flags before the variant, so callers must pass them in that order.
     */
    public ComposableSwitchWrapper(Object obj, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                ResignComposables.ResignForm((ResignScreenCallbacks) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                AccountLinkCompleteDialogs.AccountLinkLinkCompleteDialog((LinkCompleteDialogCallbacks) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                AccountLinkForSpScreenKt.AccountLinkForSpScreen((AccountLinkForSpViewModel) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
