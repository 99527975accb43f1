package app.uploadcard.ocrresult

import app.settings.MailAddressValidator
import net.dorviria.R

/** Longest text that an OCR result field may hold. */
private const val MAX_TEXT_LENGTH = 200

/** The name may be left empty; only an overlong name is refused. */
internal fun validateUserName(userName: String): ValidationProperty =
    if (userName.length > MAX_TEXT_LENGTH) {
        ValidationProperty.Incorrect(R.string.no_card_register_enter_profile_text_length_error)
    } else {
        ValidationProperty.Valid
    }

/** A blank company name is refused first, then one over the length limit. */
internal fun validateCompanyName(companyName: String): ValidationProperty = when {
    companyName.isBlank() -> ValidationProperty.Incorrect(R.string.no_card_register_enter_profile_company_name_error)
    companyName.length > MAX_TEXT_LENGTH -> ValidationProperty.Incorrect(R.string.no_card_register_enter_profile_text_length_error)
    else -> ValidationProperty.Valid
}

/** An empty address, then a malformed one, then one over the length limit. */
internal fun validateMailAddress(mailAddress: String): ValidationProperty = when {
    mailAddress.isEmpty() -> ValidationProperty.Incorrect(R.string.no_card_register_enter_profile_company_email_error_empty)
    !MailAddressValidator.emailPattern.matcher(mailAddress).matches() ->
        ValidationProperty.Incorrect(R.string.no_card_register_enter_profile_company_email_error_format)
    mailAddress.length > MAX_TEXT_LENGTH -> ValidationProperty.Incorrect(R.string.no_card_register_enter_profile_text_length_error)
    else -> ValidationProperty.Valid
}
