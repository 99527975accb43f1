package app.fenbera;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity;

/**
 * Maps a RecyclerView to the view that QuickFenbeRaListActivity.anchorView returns for it.
 */
public final class QuickFenbeRaListMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return QuickFenbeRaListActivity.anchorView((RecyclerView) obj);
    }
}
