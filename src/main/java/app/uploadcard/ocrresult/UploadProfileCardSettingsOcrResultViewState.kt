/*
 * Immutable snapshot that the OCR result screen renders, built by createViewState. Image paths
 * stay null and loading stays true until OCR finishes.
 */
package app.uploadcard.ocrresult

internal data class UploadProfileCardSettingsOcrResultViewState(
    val frontFilePath: String?,
    val backFilePath: String?,
    val userName: String,
    val userNameValidationProperty: ValidationProperty,
    val mailAddress: String,
    val mailAddressValidationProperty: ValidationProperty,
    val companyName: String,
    val companyNameValidationProperty: ValidationProperty,
    val loading: Boolean,
    val enabledNextButton: Boolean,
)
