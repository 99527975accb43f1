/*
 * Replays IndentAdjustedBulletedText with the stored modifier, text and BulletedTextStyle, taking
 * the Composer from the first invoke argument.
 */
package talmerel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import bullettext.BulletedTextStyle;
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelScreenKt;

public final class ModifiedTextContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final BulletedTextStyle style;
    public final int flags;

    public ModifiedTextContent(Modifier modifier, String str, BulletedTextStyle bulletedTextStyle, int i2) {
        this.modifier = modifier;
        this.text = str;
        this.style = bulletedTextStyle;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        String str = this.text;
        BulletedTextStyle bulletedTextStyle = this.style;
        // Bit 0 is set on the stored mask before updateChangedFlags, so the replay never receives
        // the captured mask unmodified.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TalmeRelScreenKt.IndentAdjustedBulletedText(modifier, str, bulletedTextStyle, (Composer) obj, changedFlags);
        return Unit.INSTANCE;
    }
}
