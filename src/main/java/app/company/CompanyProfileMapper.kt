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
   * Accepts only 0 or 1. Any other number or non-numeric text throws NumberFormatException.
   */
  fun parseFlag(value: String): Boolean {
    return when (value.toInt()) {
      0 -> false
      1 -> true
      else -> throw NumberFormatException()
    }
  }

  /**
   * company_id goes through getRequiredString. Every other field falls back to an empty string, 0
   * or false.
   */
  fun parseCompanyProfile(companyProfileJson: JsonNode): CardRecord = CardRecord().apply {
    this.ownerName = getStringOr(companyProfileJson, "address", "")
    this.companyReading = getStringOr(companyProfileJson, "company_canonical_name", "")
    this.recordKey = getRequiredString("company_id",companyProfileJson)
    this.companyName = getStringOr(companyProfileJson, "company_name", "")
    this.companyCode = getStringOr(companyProfileJson, "company_name_reading", "")
    this.decodedUrl = getStringOr(companyProfileJson, "description", "")
    this.rank = getIntOr(companyProfileJson, "followers_count", 0)
    this.ownerReading = getStringOr(companyProfileJson, "full_address", "")
    this.flagA = getBooleanOr(companyProfileJson, "has_account", false)
    this.flagB = getBooleanOr(companyProfileJson, "is_hiring_service_enabled", false)
    this.region = getStringOr(companyProfileJson, "logo_image_url", "")
    this.score = getIntOr(companyProfileJson, "related_linked_people_count", 0)
    this.phone = getStringOr(companyProfileJson, "postal_code", "")
    this.mail = getStringOr(companyProfileJson, "url", "")
    this.memo = getStringOr(companyProfileJson, "theme_image_url", "")
    // A missing relations object is replaced by NullNode so the lookups below get a non-null node.
    val relations = companyProfileJson["relations"] ?: NullNode.getInstance()
    this.flagC = getBooleanOr(relations, "is_joined", false)
    this.flagD = getBooleanOr(relations, "is_followed", false)

    // This must stay after the companyCode assignment because it reads that field.
    this.hashedCode = KanaNormalizer.normalizeKana(this.companyCode)
  }
}
