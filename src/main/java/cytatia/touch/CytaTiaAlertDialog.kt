/*
 * Describes an alert by string resource IDs; the title may be omitted.
 */
package cytatia.touch

import androidx.annotation.StringRes

data class CytaTiaAlertDialog(@StringRes val title: Int? = null, @StringRes val message: Int)
