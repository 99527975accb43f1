/*
 * Per-field validation result; Incorrect carries the string resource for its error text.
 */
package app.uploadcard.ocrresult

import androidx.annotation.StringRes

sealed interface ValidationProperty {
    val isValid: Boolean

    object Valid : ValidationProperty {
        override val isValid: Boolean
            get() = this == Valid
    }
    /**
     * An Incorrect never equals Valid, so isValid is always false.
     */
    data class Incorrect(@StringRes val errorTextResId: Int) : ValidationProperty {
        override val isValid: Boolean
            get() = (this as ValidationProperty) == Valid
    }
}
