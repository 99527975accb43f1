/*
 * One restart callback class serves two composables, chosen by kind. The constructor with a
 * leading int sets kind 0 and stores a label and Function0 for dialogButton. The constructor with
 * a trailing int sets kind 1 and stores a Question and Function2 for RalriNexQuestion. invoke
 * switches on kind and casts value and block back to the types that constructor stored.
 */
package composable.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import seltavo.Question;
import seltavo.RalriNexFormKt;

// Shared restart lambda: kind 0 recomposes a dialog button, kind 1 a shared memo question.
public final class DeferredContentRecomposer implements Function2 {
    public final int kind;
    /**
     * Holds a String when kind is 0 and a Question when kind is 1; the casts in invoke depend on
     * this pairing.
     */
    public final Object value;
    public final Modifier modifier;
    public final Function<?> block;
    public final int changedFlags;

    public DeferredContentRecomposer(int flags, Modifier modifier, String label, Function0 onClick) {
        kind = 0;
        value = label;
        this.modifier = modifier;
        block = onClick;
        changedFlags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        obj2.getClass();
        // Only 0 and 1 are ever assigned, so the default branch handles kind 1.
        switch (kind) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Modifier modifier = this.modifier;
                Function0 function0 = (Function0) block;
                // The trailing literal 0 is a fixed argument, not taken from captured state.
                EightButtonsKt.dialogButton((String) value, modifier, function0, (Composer) obj, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }

            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Question question = (Question) value;
                Function2 function2 = (Function2) block;
                RalriNexFormKt.RalriNexQuestion(modifier, question, function2, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public DeferredContentRecomposer(Modifier modifier, Question content, Function2 shortConstructor, int changedFlags) {
        kind = 1;
        this.modifier = modifier;
        value = content;
        block = shortConstructor;
        this.changedFlags = changedFlags;
    }
}
