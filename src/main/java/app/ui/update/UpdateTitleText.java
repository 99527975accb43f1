/*
 * Replays a HeadlineText call with the captured title and size value so Compose can recompose it
 * with a fresh Composer.
 */
package app.ui.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateTitleText implements Function2 {
    public final int $$changed;
    public final long $currentSize;
    public final String $title;

    public UpdateTitleText(String str, long j, int i) {
        this.$title = str;
        this.$currentSize = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on the stored flags before updateChangedFlags, and the Integer argument
        // is unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        V10UpdateScreenKt.HeadlineText(this.$title, this.$currentSize, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
