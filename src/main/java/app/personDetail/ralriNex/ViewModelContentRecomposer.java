/*
 * Restart callback for EditRalriNexScreenHolder that keeps the view model and changed flags from
 * the first call and re-invokes the holder with them and the supplied composer.
 */
package app.personDetail.ralriNex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel;

/**
 * Re-runs EditRalriNexScreenHolder for the captured view model when the composer invokes it.
 */
public final class ViewModelContentRecomposer implements Function2 {
    public final EditRalriNexViewModel viewModel;
    public final int changedFlags;

    public ViewModelContentRecomposer(EditRalriNexViewModel editRalriNexViewModel, int i) {
        viewModel = editRalriNexViewModel;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        EditRalriNexViewModel editRalriNexViewModel = viewModel;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        EditRalriNexScreenKt.EditRalriNexScreenHolder(editRalriNexViewModel, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
