/*
 * Captures every argument of one EvdeNoItem call, including two changed masks, and replays the
 * call on the Composer passed to invoke. The first mask gets bit 0 set before it is normalized.
 * The second mask is normalized without any added bit. The Integer argument is dereferenced and
 * then discarded.
 */
package evdeno;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls EvdeNoItem again with the arguments it captured. The thirteen
 * fields must stay in the order that function takes them.
 */
public final class RecomposeTextCall implements Function2 {
    public final String title;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final String label;
    public final String hint;
    public final String value;
    public final String placeholder;
    public final String error;
    public final String supportingText;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Mask for the leading parameters. It is OR-ed with 1 on each replay.
     */
    public final int changedFlags;
    /**
     * Mask for the remaining parameters. It goes through updateChangedFlags without the OR, so its
     * bit 0 stays as captured.
     */
    public final int changedFlags2;

    public RecomposeTextCall(String title, boolean isEnabled, boolean isChecked,
                          String label, String hint, String value, String placeholder, String error,
                          String supportingText, Function0 onClick, Modifier modifier, int changedFlags, int changedFlags2) {
        this.title = title;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.label = label;
        this.hint = hint;
        this.value = value;
        this.placeholder = placeholder;
        this.error = error;
        this.supportingText = supportingText;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        // The composer comes after onClick and modifier and before the two masks, so the call
        // takes fourteen arguments: the thirteen captured values plus the composer.
        EvdeNoItemKt.EvdeNoItem(this.title, this.isEnabled, this.isChecked, this.label, this.hint, this.value, this.placeholder, this.error, this.supportingText,
          onClick, modifier, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
