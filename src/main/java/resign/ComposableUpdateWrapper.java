/*
 * Re-invokes ResignScreen with the view state, screen callbacks and alert-dialog callbacks
 * captured at construction, using the Composer passed as the first argument. It returns Unit once
 * that call finishes.
 */
package resign;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import dialog.EightAlertDialogCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableUpdateWrapper implements Function2 {
    public final ResignViewState actions;
    public final ResignScreenCallbacks callbacks;
    public final EightAlertDialogCallbacks changed;
    public final int flags;

    public ComposableUpdateWrapper(ResignViewState resignViewState, ResignScreenCallbacks resignScreenCallbacks, EightAlertDialogCallbacks eightAlertDialogCallbacks, int i) {
        this.actions = resignViewState;
        this.callbacks = resignScreenCallbacks;
        this.changed = eightAlertDialogCallbacks;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored flags are ORed with 1 and passed through updateChangedFlags. The Integer
        // second argument is unboxed but unused, so a non-Integer throws ClassCastException and
        // null throws NullPointerException.
        ResignComposables.ResignScreen(this.actions, this.callbacks, this.changed, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
