/*
 * Replays NfcWritingDialog with the stored SettingStateReset and the Composer passed in, returning
 * Unit.
 */
package talmerel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelScreenKt;

public final class ContentSlot implements Function2 {
    public final SettingStateReset content;
    public final int flags;

    public ContentSlot(SettingStateReset settingStateReset, int i) {
        this.content = settingStateReset;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        SettingStateReset settingStateReset = this.content;
        // Sets bit 0 of the stored flags and passes them through updateChangedFlags to form the
        // changed mask for the replayed call; the other talmerel slots follow the same pattern.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TalmeRelScreenKt.NfcWritingDialog(settingStateReset, (Composer) obj, changedFlags);
        return Unit.INSTANCE;
    }
}
