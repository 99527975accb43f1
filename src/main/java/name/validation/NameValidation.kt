package name.validation

import name.validation.isValidName as checkName

/** The name rule of isValidName as the validator object that the label screens are given. */
class NameValidationKt {
    fun isValidName(text: CharSequence?): Boolean = checkName(text)
}
