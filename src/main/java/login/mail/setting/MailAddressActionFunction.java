/*
 * Keeps a MailAddressChangeResult and a result dialog listener until invoke gets a Composer, then
 * emits the change result dialog from them. The fields are final, so repeated invokes show the
 * same result with the same listener.
 */
package login.mail.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel;

/**
 * Re-invokes LoginMailAddressChangeResultDialog with the captured result and listener, plus a
 * changed mask derived from flags.
 */
public final class MailAddressActionFunction implements Function2 {
    public final MailAddressChangeResult viewModel;
    public final LoginMailAddressSettingViewModel.ResultDialogEventListener callbacks;
    /**
     * The mask from the first call; it is never changed here, only copied with bit 0 set.
     */
    public final int flags;

    public MailAddressActionFunction(MailAddressChangeResult mailAddressChangeResult, LoginMailAddressSettingViewModel.ResultDialogEventListener placeholderListener, int changedFlags) {
        this.viewModel = mailAddressChangeResult;
        this.callbacks = placeholderListener;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the cast to Integer checks the second argument, so null or another type throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, flags 6 become 7 before updateChangedFlags, and odd values pass through as
        // they are.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LoginMailAddressSettingScreenKt.LoginMailAddressChangeResultDialog(viewModel, callbacks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
