/*
 * Calls one of two dialog composables again with a stored argument, chosen by an integer fixed at
 * construction, whenever it is invoked with a Composer and an int. The stored argument is a
 * Function0 for the first dialog and LoginCompleteDialogCallbacks for the second, so it must match
 * the chosen integer or the cast throws.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import accountlink.AccountLinkCompleteDialogs;
import accountlink.LoginCompleteDialogCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdComposables;

public final class ComposableWrapperA implements Function2 {
    public final int classId;
    public final Object $onDialogDismissRequest;
    public final int $$changed;

    public ComposableWrapperA(Object obj, int i, int i2) {
        this.classId = i2;
        this.$onDialogDismissRequest = obj;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        // 0 shows the mail-address-used attention for the some-cards case; any other value shows
        // the account-link login-complete dialog.
        switch (i) {
            case 0:
                number.intValue();
                // The stored flags, with bit 0 set and run through updateChangedFlags, become the
                // dialog's changed argument.
                SetUserIdComposables.LoginMailAddressUsedSomeCardsAttention((Function0) this.$onDialogDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                number.intValue();
                AccountLinkCompleteDialogs.AccountLinkLoginCompleteDialog((LoginCompleteDialogCallbacks) this.$onDialogDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
