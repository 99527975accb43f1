/*
 * Captures a MemoTypeSelectListener, a no-argument callback and changed-flags, so that invoking it
 * with a Composer re-runs MemoTypeSelectDialogs.MemoTypeSelectDialog with the same inputs. The
 * listener and callback pass through untouched, and only the flags are adjusted on each run.
 */
package app.memo.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectListener;

public final class PersonDetailMemoComposable implements Function2 {
    public final int flags;
    public final Function0 onAction;
    public final MemoTypeSelectListener state;

    public PersonDetailMemoComposable(MemoTypeSelectListener memoTypeSelectListener, Function0 function0, int i) {
        this.state = memoTypeSelectListener;
        this.onAction = function0;
        this.flags = i;
    }

    // Restart block that recomposes the memo type select dialog.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting the low bit forces recomposition rather than a skip. For example, stored flags 4
        // become 5 before updateChangedFlags runs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MemoTypeSelectDialogs.MemoTypeSelectDialog(this.state, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
