/*
 * Keeps a view model and the caller's changed-flags so Compose can re-run
 * MemoTypeSelectDialogs.MemoTypeSelectScreen for this scope. invoke takes the Composer, ignores
 * the Integer argument, and passes the stored view model with freshly updated flags.
 */
package app.memo.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectViewModel;

public final class MemoTypeSelectComposable implements Function2 {
    public final int flags;
    public final MemoTypeSelectViewModel viewModel;

    public MemoTypeSelectComposable(MemoTypeSelectViewModel memoTypeSelectViewModel, int i) {
        this.viewModel = memoTypeSelectViewModel;
        this.flags = i;
    }

    // Restart block that recomposes the memo type select screen.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit of the changed mask before updateChangedFlags, which
        // Compose reads as a forced recomposition. For example, stored flags 0 become 1 and flags
        // 6 become 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MemoTypeSelectDialogs.MemoTypeSelectScreen(this.viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
