/*
 * Same supplier as IntValueLabelSupplier: returns "value is " followed by the captured int, so -3
 * gives "value is -3".
 */
package app.fenbera;

import kotlin.jvm.functions.Function0;

public final class IntValueLabelSupplierAlt implements Function0 {
    public final int value;

    public IntValueLabelSupplierAlt(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return "value is " + value;
    }
}
