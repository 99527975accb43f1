/*
 * Holds the arguments of one TopAppBarLayout call and replays that call each time it is invoked
 * with a Composer. The top bar can then be emitted again without its first caller. All fields are
 * final, so every replay uses the same modifier, content, navigation and config.
 */
package composable.bars;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import functional.ComposableContent3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentFunction implements Function2 {
    public final Modifier modifier;
    public final ComposableLambda content;
    public final ToolbarNavigation state;
    public final ComposableContent3 config;
    /**
     * The mask from the first call; before each replay bit 0 is set on it.
     */
    public final int flags;

    public ComposableContentFunction(Modifier modifier, ComposableLambda composableLambda, ToolbarNavigation toolbarNavigation, ComposableContent3 composableContent3, int changedFlags) {
        this.modifier = modifier;
        this.content = composableLambda;
        this.state = toolbarNavigation;
        this.config = composableContent3;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only cast to Integer and its value is never used, so null or a
        // non-Integer throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before updateChangedFlags, e.g. stored flags 4 become 5, while 5 stays 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ToolbarNavigation toolbarNavigation = state;
        ComposableContent3 composableContent3 = config;
        AppTopBarKt.TopAppBarLayout(modifier, content, toolbarNavigation, composableContent3, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
