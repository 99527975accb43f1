package app.card.parse

import json.getIntOr
import json.getRequiredInt
import json.getRequiredLong
import json.getRequiredString
import json.getStringOr
import career.model.DeliveryStatus
import career.model.EntryStatus
import career.model.JobStatus
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.card.Card

/**
 * Maps one card JSON node to a Card. Kind, jobStatus and isPrimary are fixed here and never read
 * from the node, so every card built this way is a primary Friend card on the current job.
 */
object CardMapper {
    /**
     * Optional fields fall back to an empty string, and delivery_status falls back to UNKNOWN's
     * int before fromValue. The node's company_id becomes the card's companyId.
     */
    @JvmStatic
    fun fromJson(cardNode: JsonNode): Card = Card(
        personId = getRequiredLong("object_person_id", cardNode),
        cardId = getRequiredLong("id", cardNode),
        cardKind = Card.CardKind.Friend,
        fullName = getRequiredString("front_full_name", cardNode),
        fullNameReading = getRequiredString("front_full_name_reading", cardNode),
        email = getRequiredString("front_email", cardNode),
        companyName = getRequiredString("front_company_name", cardNode),
        companyNameReading = getRequiredString("front_company_name_reading", cardNode),
        department = getRequiredString("front_department", cardNode),
        title = getRequiredString("front_title", cardNode),
        postalCode = getRequiredString("front_postal_code", cardNode),
        address = getRequiredString("front_address", cardNode),
        companyPhoneNumber = getRequiredString("front_company_phone_number", cardNode),
        departmentNumber = getRequiredString("front_department_number", cardNode),
        directLineNumber = getRequiredString("front_direct_line_number", cardNode),
        companyFaxNumber = getRequiredString("front_company_fax_number", cardNode),
        mobilePhoneNumber = getRequiredString("front_mobile_phone_number", cardNode),
        url = cardNode.getStringOr("front_url1", ""),
        careerDateFrom = "",
        careerDateTo = "",
        cardDisplayNum = 1,
        createdAt = cardNode.getStringOr("created_at", ""),
        updatedAt = cardNode.getStringOr("updated_at", ""),
        entryStatus = getRequiredInt("entry_status", cardNode).let { EntryStatus.of(it) },
        reEntryFlag = getRequiredInt("reentry_flag", cardNode),
        fullEntryStatus = getRequiredInt("full_entry_flag", cardNode),
        companyId = cardNode.getStringOr("company_id", ""),
        cardDeliveryStatus = cardNode.getIntOr("delivery_status", DeliveryStatus.UNKNOWN.toInt()).let { DeliveryStatus.fromValue(it) },
        jobStatus = JobStatus.CURRENT_JOB,
        isPrimary = true,
        isActivated = false
    )
}
