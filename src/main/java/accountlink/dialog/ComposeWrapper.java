/*
 * Holds one set of arguments for the account-link screen composable and replays the call whenever
 * it is invoked with a Composer. The view state, the four dialog callback sets and the change
 * flags are stored as given at construction. They are then passed in the same order to
 * AccountLinkForSpScreen, so the screen can be run again without its caller.
 */
package accountlink.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import accountlink.AccountLinkConfirmDialogCallbacks;
import accountlink.LinkCompleteDialogCallbacks;
import accountlink.LoginCompleteDialogCallbacks;
import accountlink.NotAuthorizedErrorDialogCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
    /**
     * Change flags from the first call; each replay sets bit 0 on them before updateChangedFlags
     * adjusts them.
     */
    public final int changed;
    public final LinkCompleteDialogCallbacks linkCompleteDialogCallbacks;
    public final AccountLinkConfirmDialogCallbacks confirmDialogCallbacks;
    public final NotAuthorizedErrorDialogCallbacks notAuthorizedErrorDialogCallbacks;
    public final AccountLinkForSpViewState state;
    public final LoginCompleteDialogCallbacks loginCompleteDialogCallbacks;

    public ComposeWrapper(AccountLinkForSpViewState accountLinkForSpViewState, AccountLinkConfirmDialogCallbacks accountLinkConfirmDialogCallbacks, LinkCompleteDialogCallbacks linkCompleteDialogCallbacks, LoginCompleteDialogCallbacks loginCompleteDialogCallbacks, NotAuthorizedErrorDialogCallbacks notAuthorizedErrorDialogCallbacks, int changed) {
        this.state = accountLinkForSpViewState;
        this.confirmDialogCallbacks = accountLinkConfirmDialogCallbacks;
        this.linkCompleteDialogCallbacks = linkCompleteDialogCallbacks;
        this.loginCompleteDialogCallbacks = loginCompleteDialogCallbacks;
        this.notAuthorizedErrorDialogCallbacks = notAuthorizedErrorDialogCallbacks;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AccountLinkForSpScreenKt.AccountLinkForSpScreen(this.state, this.confirmDialogCallbacks, this.linkCompleteDialogCallbacks, this.loginCompleteDialogCallbacks, this.notAuthorizedErrorDialogCallbacks, (Composer) obj, updatedFlags);
        // Returns Unit to satisfy the Object result of Function2.
        return Unit.INSTANCE;
    }
}
