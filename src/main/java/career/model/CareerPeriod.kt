/*
 * Date range of a career entry, where either end is optional, plus a current-entry flag.
 */
package career.model

import java.util.Date
import option.Option

data class CareerPeriod(
    val fromDate: Option<Date>,

    val toDate: Option<Date>,

    /**
     * 現在のエントリかどうか
     */
    val isCurrentCard: Boolean
)
