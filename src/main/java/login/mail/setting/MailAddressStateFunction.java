/*
 * Replays one loginMailAddressSettingForm call with the form state and event listener kept at
 * construction, each time a Composer is passed in.
 */
package login.mail.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel;

public final class MailAddressStateFunction implements Function2 {
    public final LoginMailAddressSettingFormState viewModel;
    public final LoginMailAddressSettingViewModel.EventListener state;
    /**
     * The mask from the first call; each replay passes a copy with bit 0 set.
     */
    public final int flags;

    public MailAddressStateFunction(LoginMailAddressSettingFormState loginMailAddressSettingFormState, LoginMailAddressSettingViewModel.EventListener eventListener, int changedFlags) {
        this.viewModel = loginMailAddressSettingFormState;
        this.state = eventListener;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is cast to Integer and then ignored, so null or a non-Integer
        // throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, flags 0 become 1 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LoginMailAddressSettingScreenKt.loginMailAddressSettingForm(viewModel, state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
