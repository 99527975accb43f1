package app.fenbera;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity;

/**
 * Maps a RecyclerView to its shared tag anchor view through SequentialFenbeRaListActivity.
 */
public final class SequentialFenbeRaListSetup implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SequentialFenbeRaListActivity.solroRiaAnchorView((RecyclerView) obj);
    }
}
