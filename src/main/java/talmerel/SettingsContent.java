/*
 * Captures six TalmeRel screen inputs plus a changed mask in the constructor and, on each invoke,
 * forwards them with the supplied Composer to TalmeRelScreen, returning Unit. The constructor's
 * parameter order differs from the order the fields are declared in, so callers must follow the
 * constructor, not the fields.
 */
package talmerel;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelActions;
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelScreenKt;
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelState;

/**
 * Restart lambda for TalmeRelScreen: it keeps every argument from the first call so a
 * recomposition can replay the call with the same values.
 */
public final class SettingsContent implements Function2 {
    public final SettingEventListener eventListener;
    public final SettingStateReset stateReset;
    public final SettingResetActions resetActions;
    public final TalmeRelActions actions;
    public final int flags;
    public final SnackbarHostState snackbarHostState;
    public final TalmeRelState state;

    /**
     * State and snackbar host come first and the int mask last; the four listener and action
     * objects sit between them in the same order TalmeRelScreen takes them.
     */
    public SettingsContent(TalmeRelState talmeRelState, SnackbarHostState snackbarHostState, SettingEventListener settingEventListener, SettingStateReset settingStateReset, SettingResetActions settingResetActions, TalmeRelActions talmeRelActions, int i) {
        this.state = talmeRelState;
        this.snackbarHostState = snackbarHostState;
        this.eventListener = settingEventListener;
        this.stateReset = settingStateReset;
        this.resetActions = settingResetActions;
        this.actions = talmeRelActions;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        TalmeRelState talmeRelState = this.state;
        SnackbarHostState snackbarHostState = this.snackbarHostState;
        SettingEventListener settingEventListener = this.eventListener;
        SettingStateReset settingStateReset = this.stateReset;
        SettingResetActions settingResetActions = this.resetActions;
        TalmeRelActions talmeRelActions = this.actions;
        // Bit 0 of the stored mask is set before updateChangedFlags, so every replay passes an
        // adjusted mask rather than the captured one.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Argument order must match TalmeRelScreen's parameter list exactly.
        TalmeRelScreenKt.TalmeRelScreen(talmeRelState, snackbarHostState, settingEventListener, settingStateReset, settingResetActions, talmeRelActions, (Composer) obj, changedFlags);
        return Unit.INSTANCE;
    }
}
