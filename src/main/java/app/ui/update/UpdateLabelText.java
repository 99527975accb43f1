package app.ui.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateLabelText implements Function2 {
    public final String $title;
    public final int $$changed;

    public UpdateLabelText(String str, int i) {
        this.$title = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // PreHeadlineText takes the title before the composer and flags. Bit 0 of the flags forces
        // the rerun.
        V10UpdateScreenKt.PreHeadlineText(this.$title, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
