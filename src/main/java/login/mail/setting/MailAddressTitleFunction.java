/*
 * Replays one currentLoginMailArea call with the title kept at construction each time a Composer
 * is passed in.
 */
package login.mail.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MailAddressTitleFunction implements Function2 {
    public final String title;
    public final int flags;

    public MailAddressTitleFunction(String titleText, int changedFlags) {
        this.title = titleText;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unboxing with intValue throws on null, and the cast throws on any non-Integer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set before updateChangedFlags, e.g. flags 4 become 5.
        LoginMailAddressSettingScreenKt.currentLoginMailArea(title, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
