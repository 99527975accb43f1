/*
 * Lists three result tabs, each tied to a string resource id for its text; declaration order sets
 * each tab's ordinal.
 */
package app.search.section

import androidx.annotation.StringRes
import net.dorviria.R

enum class SearchResultTab(@StringRes val textResId: Int) {
    ME(R.string.search_result_screen_my),
    COLLEAGUES(R.string.search_result_screen_company),
    EIGHT(R.string.search_result_screen_eight)
}
