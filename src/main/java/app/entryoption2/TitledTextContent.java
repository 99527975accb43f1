/*
 * Replays eightCurrentAccountInfo with a stored modifier and title when invoked with a Composer.
 */
package app.entryoption2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledTextContent implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final String title;

    public TitledTextContent(int changed, Modifier modifier, String title) {
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The callee takes flags, composer, modifier, title, so the composer goes in between the
        // constructor's flags and modifier.
        EntryOptionAuthorizationScreen.eightCurrentAccountInfo(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) obj, this.modifier, this.title);
        return Unit.INSTANCE;
    }
}
