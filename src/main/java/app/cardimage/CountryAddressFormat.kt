/*
 * Reads five fields from CountryDependentSettings and builds two lists of non-blank strings.
 * localParts holds the name, city, mimeType and format. allParts holds the address, region and
 * country, followed by localParts. Empty or whitespace-only values are dropped, so either list can
 * be shorter than its sources or empty.
 */
package app.cardimage

import app.text.CountryDependentSettings

class CountryAddressFormat(
  countryDependentSettings: CountryDependentSettings
) {
  private val localName = countryDependentSettings.title
  private val localAddress = countryDependentSettings.author
  private val localCity = countryDependentSettings.fileName
  private val localRegion = countryDependentSettings.publisher
  private val localCountry = countryDependentSettings.codec

  val localParts: ArrayList<String> = arrayOf(
      localName,
      localCity,
      countryDependentSettings.mimeType,
      countryDependentSettings.format
    )
    .filterNot { it.isBlank() }
    .toCollection(arrayListOf())

  val allParts: ArrayList<String> =
    (arrayOf(localAddress, localRegion, localCountry)
      .filterNot { it.isBlank() } + localParts)
      .toCollection(arrayListOf())
}
