package lib.app.ui.helper

import android.telephony.PhoneNumberUtils

object ViewHelper {
    /** The number with its separators dropped (digits, and a leading +). */
    fun normalizePhoneNumber(number: String?): String = PhoneNumberUtils.normalizeNumber(number.orEmpty())
}
