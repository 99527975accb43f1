/*
 * Replays one of three composables chosen by kind: 0 calls TalmeRelScreenHolder with a
 * TalmeRelViewModel, 1 calls CaldaTiaBluetoothPermissionDescriptionDialogLayout with a Function0,
 * and any other value calls RalriNexProgress with a Modifier. Target holds that single argument,
 * and unchanged holds the mask used for the replay.
 */
package talmerel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import cytatia.touch.CaldaTiaBluetoothPermissionDialogLayoutKt;
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelScreenKt;
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel;
import seltavo.RalriNexProgressKt;

public final class PreviewWrapper implements Function2 {
    public final int kind;
    public final Object target;
    public final int unchanged;

    /**
     * Kind is the last parameter and must agree with target's type, since each branch casts target
     * and a mismatch throws ClassCastException at invoke time.
     */
    public PreviewWrapper(Object obj, int unchanged, int i) {
        this.kind = i;
        this.target = obj;
        this.unchanged = unchanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                {
                    // Every branch derives its mask the same way, setting bit 0 of unchanged
                    // before updateChangedFlags.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.unchanged | 1);
                    TalmeRelScreenKt.TalmeRelScreenHolder((TalmeRelViewModel) this.target, (Composer) obj, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.unchanged | 1);
                    CaldaTiaBluetoothPermissionDialogLayoutKt.CaldaTiaBluetoothPermissionDescriptionDialogLayout((Function0) this.target, (Composer) obj, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.unchanged | 1);
                    RalriNexProgressKt.RalriNexProgress((Modifier) this.target, (Composer) obj, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
