/*
 * Value holder for text-recognition results, with hand-written equality, hashing and string form
 * over all five properties.
 */
package app.ocr

// Constructor order differs from the order used by equals, hashCode and toString.
class OCRResult(
  val name: String,
  val rotation: Int,
  val companyName: String,
  val mailAddress: String,
  val ocrResultCardId: Int
) {
  /**
   * Checks reference identity first, returns false for null or non-OCRResult values, then compares
   * each property.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OCRResult) return false
    if (name != other.name) return false
    if (companyName != other.companyName) return false
    if (mailAddress != other.mailAddress) return false
    if (rotation != other.rotation) return false
    return ocrResultCardId == other.ocrResultCardId
  }

  /**
   * Folds the five hashes with multiplier 31 in equals' order, so objects that are equal get the
   * same hash.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = result * 31 + companyName.hashCode()
    result = result * 31 + mailAddress.hashCode()
    result = result * 31 + rotation.hashCode()
    return result * 31 + ocrResultCardId.hashCode()
  }

  override fun toString(): String =
    "OCRResult(name=$name, companyName=$companyName, mailAddress=$mailAddress, rotation=$rotation, ocrResultCardId=$ocrResultCardId)"
}
