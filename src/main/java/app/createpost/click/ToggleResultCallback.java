/*
 * Turns a boolean result into a selection change on the labelling store. True selects the row
 * given at construction, and false deselects it. Unit is returned to meet the Function1 contract,
 * and a non-Boolean argument fails the cast.
 */
package app.createpost.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleResultCallback implements Function1 {
    public final LabellingDependencies label;
    public final int rowID;

    public ToggleResultCallback(LabellingDependencies labellingDependencies, int i2) {
        this.label = labellingDependencies;
        this.rowID = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i2 = this.rowID;
        LabellingDependencies labellingDependencies = this.label;
        if (booleanValue) {
            labellingDependencies.getStore().selectItem(i2);
        } else {
            labellingDependencies.getStore().deselectItem(i2);
        }
        return Unit.INSTANCE;
    }
}
