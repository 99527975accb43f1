/*
 * Captures a view model and change flags so that EntryOptionAuthorizationScreenHolder can be run
 * again with a given Composer.
 */
package app.entryoption2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.event.entryOption.EntryOptionAuthorizationViewModel;

public final class EntryOptionAuthorizationContent implements Function2 {

    public final int changed;
    public final EntryOptionAuthorizationViewModel viewModel;

    public EntryOptionAuthorizationContent(EntryOptionAuthorizationViewModel entryOptionAuthorizationViewModel, int changed) {
        this.viewModel = entryOptionAuthorizationViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them for the replay.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EntryOptionAuthorizationScreenKt.EntryOptionAuthorizationScreenHolder(this.viewModel, (Composer) obj, updatedFlags);
        return Unit.INSTANCE;
    }
}
