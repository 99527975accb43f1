/*
 * Data class holding a recognized card's text fields, rotation, image path and card id.
 */
package app.ocr

import stability.Stable2

@Stable2
data class LegacyOCRResult(
  val name: String,
  val companyName: String,
  val mailAddress: String,
  val rotation: Int,
  val imageFilePath: String,
  val ocrResultCardId: Int
)
