package cytatia.touch

import androidx.annotation.StringRes

/** An alert of the touch-exchange screen that is being shown, by its message. */
data class CytaTiaAlertState(@param:StringRes val messageRes: Int)
