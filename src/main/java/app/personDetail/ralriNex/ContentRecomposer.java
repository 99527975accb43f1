/*
 * Restart callback for DeleteRalriNexConfirmDialog. It holds the binder and changed flags from the
 * original call, and when invoked with a composer it calls the dialog again with them.
 */
package app.personDetail.ralriNex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs DeleteRalriNexConfirmDialog with the captured binder when the composer invokes it.
 */
public final class ContentRecomposer implements Function2 {
    public final DelegatingBinder content;
    public final int changedFlags;

    public ContentRecomposer(DelegatingBinder delegatingBinder, int i) {
        content = delegatingBinder;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj2.getClass();
        // Sets the lowest flag bit, which forces the restarted body to run. For example, stored
        // flags 0 become 1 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DeleteRalriNexConfirmDialogKt.DeleteRalriNexConfirmDialog(content, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
