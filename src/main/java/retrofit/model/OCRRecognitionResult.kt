/*
 * Models an OCR response: a card id plus recognition results, each pairing a rotation angle with
 * the recognized name, company and email fields.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.OCRRecognitionResult")
data class OCRRecognitionResult(
    @SerialName("ocr_result_card_id") val ocrResultCardId: Int,
    @SerialName("recognition_results") val results: List<RecognitionResult>
) {

    /**
     * The three fields map from snake_case JSON keys and are all non-null, so a missing or null
     * key makes decoding fail.
     */
    @Serializable
    @SerialName("net.dorviria.net.retrofit.model.OCRRecognitionResult.Item")
    data class Item(
        @SerialName("full_name") val name: String,
        @SerialName("company_name") val companyName: String,
        @SerialName("email") val mailAddress: String
    )

    /**
     * Although the key card_items is plural, it holds one Item object rather than a list.
     */
    @Serializable
    @SerialName("net.dorviria.net.retrofit.model.OCRRecognitionResult.RecognitionResult")
    data class RecognitionResult(
        @SerialName("rotation_angle") val rotation: Int,
        @SerialName("card_items") val item: Item
    )
}
