/*
 * Replays ralriNexElement with the captured modifier, title, item list and expanded flag on the
 * Composer given to invoke. The first mask is OR-ed with 1 and normalized. The constructor stores
 * the List reference directly, so any later change to that same list object is visible to the
 * replay.
 */
package ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexViewComposable;

/**
 * Restart lambda for ralriNexElement. The items field is a raw List handed over as stored.
 */
public final class RecomposeSearchCall implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final List items;
    /**
     * This boolean is passed fourth, between the list and the composer.
     */
    public final boolean isExpanded;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The arguments are stored in the same order that ralriNexElement takes them, with the masks
     * last.
     */
    public RecomposeSearchCall(Modifier modifier, String title, List items, boolean isExpanded, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.title = title;
        this.items = items;
        this.isExpanded = isExpanded;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A stored first mask of 0x10 becomes 0x11 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean isExpanded = this.isExpanded;
        // The second flags word reaches ralriNexElement without normalization.
        int changedFlags2 = this.changedFlags2;
        RalriNexViewComposable.ralriNexElement(this.modifier, this.title, this.items, isExpanded, composer, updateChangedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
