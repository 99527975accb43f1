/*
 * Replays one editMailAddress call with the modifier, text, extra value, click callback and mask
 * kept at construction, each time a Composer is passed in.
 */
package login.mail.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MailAddressModifierFunction implements Function2 {
    public final Modifier modifier;
    public final String text;
    /**
     * Passed as the third argument to editMailAddress with no change, unlike flags.
     */
    public final int extraFlags;
    public final Function1 onClick;
    /**
     * The mask from the first call; only a copy with bit 0 set is passed on.
     */
    public final int flags;

    public MailAddressModifierFunction(Modifier modifier, String textValue, int extraFlagsValue, Function1 clickCallback, int changedFlags) {
        this.modifier = modifier;
        this.text = textValue;
        this.extraFlags = extraFlagsValue;
        this.onClick = clickCallback;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is cast to Integer only as a check, so null or another type throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, flags 4 become 5 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Modifier modifier = this.modifier;
        int extraFlags = this.extraFlags;
        Function1 onClick = this.onClick;
        LoginMailAddressSettingScreenKt.editMailAddress(modifier, text, extraFlags, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
