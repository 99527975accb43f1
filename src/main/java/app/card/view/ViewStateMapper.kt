/*
 * Maps a summarized entry status to a list indicator. It is an object of function type, so it can
 * be passed straight to flatMap, as mapActionStatus does. IN_PROGRESS gives a purple updating
 * indicator, and statuses other than IN_PROGRESS and FAILED give NoneOption.
 */
package app.card.view

import app.scan.status.ScanStatus
import career.model.EntryStatus
import net.dorviria.R
import option.NoneOption
import option.Option
import option.SomeOption

internal object ViewStateMapper : (EntryStatus.SummarizedStatus) -> Option<ScanStatus.Indicator> {

    override fun invoke(status: EntryStatus.SummarizedStatus): Option<ScanStatus.Indicator> =
        when (status) {
            EntryStatus.SummarizedStatus.IN_PROGRESS -> SomeOption(
                ScanStatus.Indicator.Purple(R.string.contact_post_it_updating),
            )

            EntryStatus.SummarizedStatus.FAILED -> SomeOption(
                ScanStatus.Indicator.Red(0),
            )

            else -> NoneOption
        }
}
