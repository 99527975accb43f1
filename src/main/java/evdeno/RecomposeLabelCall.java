/*
 * Replays one CompanyAndContactInfo call with the six strings, modifier and changed mask captured
 * at construction. invoke casts its first argument to Composer and calls getClass on the second
 * only so that a null argument fails. It passes the normalized mask after the composer.
 */
package evdeno;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLabelCall implements Function2 {
    public final String title;
    public final String subtitle;
    public final String detail;
    public final String caption;
    public final String hint;
    public final String note;
    public final Modifier modifier;
    /**
     * Mask as received from the original call. Bit 0 is set on a local copy at each replay, and
     * the final field itself does not change.
     */
    public final int changedFlags;

    public RecomposeLabelCall(String title, String subtitle, String detail,
                           String caption, String hint, String note, Modifier modifier, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.caption = caption;
        this.hint = hint;
        this.note = note;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String note = this.note;
        Modifier modifier = this.modifier;
        // The arguments go in the order title, subtitle, detail, caption, hint, note, modifier.
        // Swapping two of the six String arguments would still compile.
        EvdeNoItemKt.CompanyAndContactInfo(this.title, this.subtitle, this.detail, this.caption, this.hint, note, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
