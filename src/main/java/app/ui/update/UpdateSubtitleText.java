package app.ui.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateSubtitleText implements Function2 {
    public final String $subtitle;
    public final int $$changed;

    public UpdateSubtitleText(String str, int i) {
        this.$subtitle = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // BodyMessageText takes the text before the composer and flags. Bit 0 of the flags forces
        // the rerun.
        V10UpdateScreenKt.BodyMessageText(this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
