/*
 * Keeps a PasswordCheckDialogState and a password listener until invoke gets a Composer, then
 * emits the password check dialog from them. The same final pair is used on every invoke.
 */
package login.mail.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel;

/**
 * Re-invokes PasswordCheckDialog with the captured dialog state and password listener, plus a
 * changed mask derived from flags.
 */
public final class MailAddressEditFunction implements Function2 {
    public final PasswordCheckDialogState viewModel;
    public final LoginMailAddressSettingViewModel.PasswordListener content;
    /**
     * The mask from the first call; bit 0 is set on a copy before each replay.
     */
    public final int flags;

    public MailAddressEditFunction(PasswordCheckDialogState passwordCheckDialogState, LoginMailAddressSettingViewModel.PasswordListener passwordListener, int changedFlags) {
        this.viewModel = passwordCheckDialogState;
        this.content = passwordListener;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only cast to Integer and never read, so null or a non-Integer
        // throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, flags 8 become 9 before updateChangedFlags; 9 would stay 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LoginMailAddressSettingScreenKt.PasswordCheckDialog(viewModel, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
