/*
 * Replays one loginMailAddressSettingScreen call with the setting state, the event, password and
 * placeholder listeners, and the mask from the first call. The screen is emitted again each time a
 * Composer is passed in.
 */
package login.mail.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel;

public final class MailAddressSettingScreenFunction implements Function2 {
    public final LoginMailAddressSettingState viewModel;
    /**
     * The event listener, passed second to loginMailAddressSettingScreen.
     */
    public final LoginMailAddressSettingViewModel.EventListener state;
    /**
     * The password listener, passed third once it is typed as PasswordCheckDialogListener.
     */
    public final LoginMailAddressSettingViewModel.PasswordListener onChange;
    /**
     * The placeholder listener, passed fourth as a plain Object.
     */
    public final LoginMailAddressSettingViewModel.PlaceholderListener onSubmit;
    public final int flags;

    public MailAddressSettingScreenFunction(LoginMailAddressSettingState loginMailAddressSettingState, LoginMailAddressSettingViewModel.EventListener eventListener, LoginMailAddressSettingViewModel.PasswordListener passwordListener, LoginMailAddressSettingViewModel.PlaceholderListener placeholderListener, int changedFlags) {
        this.viewModel = loginMailAddressSettingState;
        this.state = eventListener;
        this.onChange = passwordListener;
        this.onSubmit = placeholderListener;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The second argument has already been cast to Integer and discarded; bit 0 is set here,
        // e.g. flags 2 become 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // This assignment compiles only if PasswordListener can be assigned to
        // PasswordCheckDialogListener.
        PasswordCheckDialogListener passwordCheckDialogListener = onChange;
        Object submitListener = onSubmit;
        LoginMailAddressSettingScreenKt.loginMailAddressSettingScreen(viewModel, state, passwordCheckDialogListener, submitListener, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
