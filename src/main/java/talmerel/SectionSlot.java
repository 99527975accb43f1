/*
 * Replays NfcWriteSuccessDialog with the stored SettingResetActions and the Composer from the
 * first argument, returning Unit.
 */
package talmerel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelScreenKt;

public final class SectionSlot implements Function2 {
    public final SettingResetActions section;
    public final int flags;

    /**
     * The int is the caller's changed mask; it is stored as given and adjusted only when invoke
     * runs.
     */
    public SectionSlot(SettingResetActions settingResetActions, int i) {
        this.section = settingResetActions;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        SettingResetActions settingResetActions = this.section;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TalmeRelScreenKt.NfcWriteSuccessDialog(settingResetActions, (Composer) obj, changedFlags);
        return Unit.INSTANCE;
    }
}
