/*
 * Replays one nextLoginMailAddressArea call with the label, the current value, the value change
 * and done callbacks, and the mask from the first call, each time a Composer is passed in.
 */
package login.mail.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MailAddressTextFieldFunction implements Function2 {
    public final String label;
    public final String value;
    public final Function1 onValueChange;
    public final Function1 onDone;
    /**
     * The mask from the first call; it reaches updateChangedFlags only with bit 0 set.
     */
    public final int flags;

    public MailAddressTextFieldFunction(String labelText, String valueText, Function1 valueChangeCallback, Function1 doneCallback, int changedFlags) {
        this.label = labelText;
        this.value = valueText;
        this.onValueChange = valueChangeCallback;
        this.onDone = doneCallback;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only cast to Integer and never used, so null or another type
        // throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, flags 10 become 11; odd values are left as they are.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Function1 valueChangeCallback = onValueChange;
        Function1 doneCallback = onDone;
        LoginMailAddressSettingScreenKt.nextLoginMailAddressArea(label, value, valueChangeCallback, doneCallback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
