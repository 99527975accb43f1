/*
 * Basic profile data for registration; back image and OCR id are optional.
 */
package profile2

data class RegistrableBasicProfile(
    val name: String,
    val companyName: String,
    val mailAddress: String,
    val frontImageFilePath: String,
    val backImageFilePath: String?,
    val ocrResultCardId: Int?
)
