/*
 * Click handler for one memo row. It reports the item's text, its path as a string, its position
 * wrapped in an Option and the adapter's scan type to the adapter's actions.
 */
package app.fenbera

import android.view.View
import app.card3.ImageMemoState
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaImageMemoListAdapter
import option.Options

class MemoEditClickListener(private val adapter: FenbeRaImageMemoListAdapter, private val item: ImageMemoState.Content, private val position: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        adapter.actions.onMemoUpdated(
                item.text,
                item.path.toString(),
                Options.ofNullable(position),
                adapter.cardScanType,
        )
    }
}
