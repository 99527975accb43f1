/*
 * Replays a V10UpdateScreenLayout call for Compose recomposition: the constructor captures the
 * eleven values of the original call, and invoke passes the first ten back unchanged along with
 * the Composer and refreshed flags.
 */
package app.ui.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateCardContent implements Function2 {
    public final int $changed;
    public final ComposableLambda $content;
    public final String $description;
    public final boolean $enabled;
    public final int $level;
    public final long $mainMessageTextStyle;
    public final Function0 $onClick;
    public final float $shadowElevation;
    public final String $subtitle;
    public final String $title;
    public final String $mainMessage;

    /**
     * The Strings arrive in call order, title and subtitle before the long text style, then main
     * message and description, so callers must keep that order because the compiler cannot catch
     * two swapped Strings.
     */
    public UpdateCardContent(boolean z, int i, String str, String str2, long j, String str3, String str4, Function0 function0, float f, ComposableLambda composableLambda, int i2) {
        this.$enabled = z;
        this.$level = i;
        this.$title = str;
        this.$subtitle = str2;
        this.$mainMessageTextStyle = j;
        this.$mainMessage = str3;
        this.$description = str4;
        this.$onClick = function0;
        this.$shadowElevation = f;
        this.$content = composableLambda;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored, and the saved $changed with bit 0 set is turned into
        // the flags for the replayed call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        float f = this.$shadowElevation;
        ComposableLambda composableLambda = this.$content;
        V10UpdateScreenKt.V10UpdateScreenLayout(this.$enabled, this.$level, this.$title, this.$subtitle, this.$mainMessageTextStyle, this.$mainMessage, this.$description, this.$onClick, f, composableLambda, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
