/*
 * Restarts the share setting Tag composable on recomposition. The captured modifier, tags state
 * and action callback are passed again into the same call, along with the composer that Compose
 * supplies.
 */
package app.fenbera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaShareSettingTagViewKt;
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaTags;

public final class FenbeRaListComposeFunction implements Function2 {
    public final Modifier modifier;
    public final FenbeRaTags state;
    public final Function0 onAction;
    /**
     * Holds the changed bitmask of the call being restarted.
     */
    public final int changedFlags;

    public FenbeRaListComposeFunction(Modifier modifier, FenbeRaTags fenbeRaTags, Function0 function0, int i) {
        this.modifier = modifier;
        this.state = fenbeRaTags;
        this.onAction = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Sets the lowest bit in the captured flags before updateChangedFlags adjusts them for the
        // restart; for example, 0 becomes 1.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FenbeRaTags fenbeRaTags = this.state;
        Function0 function0 = this.onAction;
        Modifier modifier = this.modifier;
        FenbeRaShareSettingTagViewKt.Tag(modifier, fenbeRaTags, function0, composer, i);
        return Unit.INSTANCE;
    }
}
