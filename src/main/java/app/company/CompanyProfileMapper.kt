/*
 * Turns a company profile JSON node into a CardRecord by copying each JSON field into a record
 * property, and offers a strict parser for string flags. Missing string fields become empty,
 * missing counts become 0 and missing booleans become false. Only company_id is required.
 */
package app.company

import app.text.KanaNormalizer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode
import json.getBooleanOr
import json.getIntOr
import json.getRequiredString
import json.getStringOr
import net.dorviria.datasource.realm.entity.CardRecord

object CompanyProfileMapper {
  /**
   * Accepts only "0" (false) and "1" (true). Both "2" and a non-numeric text such as "x" end in
   * NumberFormatException: the first from the else branch, the second from toInt.
   */
  fun parseFlag(value: String): Boolean {
    return when (value.toInt()) {
      0 -> false
      1 -> true
      else -> throw NumberFormatException()
    }
  }

  /**
   * Field names and record properties are paired by this explicit list, so adding a JSON field
   * means adding a line here.
   */
  fun parseCompanyProfile(companyProfileJson: JsonNode): CardRecord = CardRecord().apply {
    this.ownerName = getStringOr("address", "", companyProfileJson)
    this.companyReading = getStringOr("company_canonical_name", "", companyProfileJson)
    this.recordKey = getRequiredString("company_id",companyProfileJson)
    this.cardId = getStringOr("company_name", "", companyProfileJson)
    this.companyCode = getStringOr("company_name_reading", "", companyProfileJson)
    this.decodedUrl = getStringOr("description", "", companyProfileJson)
    this.rank = getIntOr("followers_count", 0, companyProfileJson)
    this.ownerReading = getStringOr("full_address", "", companyProfileJson)
    this.flagA = getBooleanOr("has_account", false, companyProfileJson)
    this.flagB = getBooleanOr("is_hiring_service_enabled", false, companyProfileJson)
    this.region = getStringOr("logo_image_url", "", companyProfileJson)
    this.score = getIntOr("related_linked_people_count", 0, companyProfileJson)
    this.phone = getStringOr("postal_code", "", companyProfileJson)
    this.mail = getStringOr("url", "", companyProfileJson)
    this.memo = getStringOr("theme_image_url", "", companyProfileJson)
    // When "relations" is absent, NullNode stands in, so the two lookups below receive a node
    // rather than null.
    val relations = companyProfileJson["relations"] ?: NullNode.getInstance()
    this.flagC = getBooleanOr("is_joined", false, relations)
    this.flagD = getBooleanOr("is_followed", false, relations)

    // Must run after companyCode is assigned above, because it normalizes that already-stored
    // value.
    this.hashedCode = KanaNormalizer.normalizeKana(this.companyCode)
  }
}
