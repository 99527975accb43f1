/*
 * Supplies the label "value is N" for a fixed int; for example, 7 gives "value is 7".
 */
package app.fenbera;

import kotlin.jvm.functions.Function0;

public final class IntValueLabelSupplier implements Function0 {
    public final int value;

    public IntValueLabelSupplier(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return "value is " + value;
    }
}
