/*
 * Keeps a view state, callbacks and change flags, and replays entryOptionAuthorizationScreen with
 * them when invoked with a Composer and an unused Integer.
 */
package app.entryoption2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntryOptionContent implements Function2 {
    public final EntryOptionAuthorizationViewState viewState;
    public final EntryOptionAuthorizationCallbacks callbacks;
    public final int changed;

    public EntryOptionContent(EntryOptionAuthorizationViewState entryOptionAuthorizationViewState, EntryOptionAuthorizationCallbacks entryOptionAuthorizationCallbacks, int changed) {
        this.viewState = entryOptionAuthorizationViewState;
        this.callbacks = entryOptionAuthorizationCallbacks;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments go in the order view state, callbacks, composer, flags; every call sets bit 0
        // on the flags and passes them through updateChangedFlags, not only the first call.
        EntryOptionAuthorizationScreen.entryOptionAuthorizationScreen(this.viewState, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
