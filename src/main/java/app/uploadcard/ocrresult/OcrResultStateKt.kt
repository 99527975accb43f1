/*
 * Builds the screen's view state from the entered text and the OCR progress flag. Validation runs
 * only after OCR has finished. Until then the state shows loading, has no image paths and keeps
 * the next button disabled.
 */
package app.uploadcard.ocrresult

import net.dorviria.datasource.sqlite.PhotoData

internal fun createViewState(
    userName: String,
    mailAddress: String,
    companyName: String,
    isOcrFinished: Boolean,
    data: PhotoData?,
) : UploadProfileCardSettingsOcrResultViewState {
    // Before OCR finishes, each field counts as Valid, so no error text appears while the fields
    // are still empty or being filled.
    val userNameValidationProperty = validateWhen(isOcrFinished) {
        validateUserName(userName)
    }
    val companyNameValidationProperty = validateWhen(isOcrFinished) {
        validateCompanyName(companyName)
    }
    val mailAddressValidationProperty = validateWhen(isOcrFinished) {
        validateMailAddress(mailAddress)
    }
    // The next button needs both a finished OCR and all three fields valid, because Valid before
    // finishing would otherwise enable it during loading.
    return UploadProfileCardSettingsOcrResultViewState(
        frontFilePath = if (isOcrFinished) data?.frontPath else null,
        backFilePath = if (isOcrFinished) data?.backPath else null,
        userName = userName,
        userNameValidationProperty = userNameValidationProperty,
        mailAddress = mailAddress,
        mailAddressValidationProperty = mailAddressValidationProperty,
        companyName = companyName,
        companyNameValidationProperty = companyNameValidationProperty,
        loading = !isOcrFinished,
        enabledNextButton = isOcrFinished && listOf(
            userNameValidationProperty,
            companyNameValidationProperty,
            mailAddressValidationProperty,
        ).all { it.isValid }
    )
}

/**
 * Calls the given validator only when isFinish is true; otherwise returns Valid without calling
 * it.
 */
internal fun validateWhen(isFinish: Boolean, additionalValidation: () -> ValidationProperty): ValidationProperty {
    return if (isFinish.not()) ValidationProperty.Valid else additionalValidation()
}
