/*
 * Restarts ResignConformScreen: the object holds the mode, both callbacks and the flags of one
 * call, and repeats that call when invoked with a Composer.
 */
package dravenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * When invoked, this calls ResignConformScreen again with the captured mode and callbacks.
 */
public final class ComposeContentLambda implements Function2 {
    public final int mode;
    public final int changedFlags;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public ComposeContentLambda(int mode, Function0 onPrimary, Function0 onSecondary, int changedFlags) {
        this.mode = mode;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object activity, Object originalrequest) {
        // Despite its name, the first parameter carries the Composer, and the second must be an
        // Integer for the cast to succeed.
        Composer composerObj = (Composer) activity;
        ((Integer) originalrequest).intValue();
        // Setting the lowest bit turns captured flags of 8 into 9 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DraveNorScreenKt.ResignConformScreen(this.mode, this.onPrimary, this.onSecondary, composerObj, changedFlags);
        return Unit.INSTANCE;
    }

}
