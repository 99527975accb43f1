/*
 * Re-invokes PinInputField with a captured text, query object and modifier. It acts as a function
 * of a Composer and an integer; the integer is unboxed and then ignored.
 */
package app.accountlink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.local.tag.PersonRealmQuery;

public final class LabeledTextComposable implements Function2 {
    public final PersonRealmQuery $content;
    public final Modifier $modifier;
    public final String $text;
    public final int $$changed;

    public LabeledTextComposable(String str, PersonRealmQuery personRealmQuery, Modifier modifier, int i) {
        this.$text = str;
        this.$content = personRealmQuery;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only the flags captured at construction reach the call, with bit 1 set, so a stored 0
        // becomes 1 before updateChangedFlags.
        PinInputFieldKt.PinInputField(this.$text, this.$content, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
