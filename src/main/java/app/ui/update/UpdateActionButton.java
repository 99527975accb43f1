/*
 * Restart lambda for the FooterNavigation composable: it keeps the arguments of one call and, when
 * Compose invokes it with a Composer, replays that call with the same modifier, text, click
 * handler, trailing content and enabled flag.
 */
package app.ui.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateActionButton implements Function2 {
    public final int $changed;
    public final boolean $enabled;
    public final ComposableLambda $endAction;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final String $text;

    public UpdateActionButton(Modifier modifier, String str, Function0 function0, ComposableLambda composableLambda, boolean z, int i) {
        this.$modifier = modifier;
        this.$text = str;
        this.$onClick = function0;
        this.$endAction = composableLambda;
        this.$enabled = z;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags makes the replayed call treat itself as forced
        // rather than skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ComposableLambda composableLambda = this.$endAction;
        boolean z = this.$enabled;
        V10UpdateScreenKt.FooterNavigation(this.$modifier, this.$text, this.$onClick, composableLambda, z, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
