/*
 * Replays one AppTopBar call with the modifier, text, navigation, content and both masks taken at
 * construction, each time a Composer is passed in.
 */
package composable.bars;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functional.ComposableContent3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentFunction implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final ToolbarNavigation content;
    public final ComposableContent3 state;
    public final int flags;
    /**
     * Goes to AppTopBar unchanged as its last argument, unlike flags, which has bit 0 set first.
     */
    public final int extraFlags;

    public TextContentFunction(Modifier modifier, String textValue, ToolbarNavigation toolbarNavigation, ComposableContent3 composableContent3, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = textValue;
        this.content = toolbarNavigation;
        this.state = composableContent3;
        this.flags = changedFlags;
        this.extraFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only cast to Integer and otherwise ignored, so null or a
        // non-Integer throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, stored flags 2 reach updateChangedFlags as 3, and 3 stays 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Modifier modifier = this.modifier;
        ComposableContent3 composableContent3 = this.state;
        int extraFlags = this.extraFlags;
        AppTopBarKt.AppTopBar(modifier, text, content, composableContent3, composer, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
