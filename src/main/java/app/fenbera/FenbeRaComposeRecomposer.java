/*
 * Restarts the ShareSettingSwitcher composable when Compose recomposes its scope. The captured
 * modifier, flags, enabled state and change callback are passed again into the same call, along
 * with the composer that Compose supplies.
 */
package app.fenbera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FenbeRaComposeRecomposer implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final boolean enabled;
    public final Function1 onChange;
    /**
     * Holds the changed bitmask of the call being restarted.
     */
    public final int changedFlags;

    public FenbeRaComposeRecomposer(Modifier modifier, int i, boolean z, Function1 function1, int i2) {
        this.modifier = modifier;
        this.flags = i;
        this.enabled = z;
        this.onChange = function1;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // OR-ing 1 sets the lowest bit before updateChangedFlags rewrites the flags for the
        // restarted call; for example, a captured value of 6 becomes 7 before the update.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean z = this.enabled;
        Function1 function1 = this.onChange;
        Modifier modifier = this.modifier;
        int i2 = this.flags;
        FenbeRaShareSettingSwitcherKt.ShareSettingSwitcher(modifier, i2, z, function1, composer, i);
        return Unit.INSTANCE;
    }
}
