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
 * Maps one card JSON node to a Card. Kind, jobStatus, belongsToMe, isRecall and isGhost are fixed
 * here and never read from the node, so every card built this way is a Friend on the current job
 * that belongs to me.
 */
object CardMapper {
    /**
     * Optional fields fall back to an empty string, and delivery_status falls back to UNKNOWN's
     * int before fromValue. companyId and ghostTokenId are always empty; the node's company_id
     * goes to hqId instead.
     */
    @JvmStatic
    fun fromJson(cardNode: JsonNode): Card = Card(
        personId = getRequiredLong("object_person_id", cardNode),
        entryId = getRequiredLong("id", cardNode),
        kind = Card.Kind.Friend,
        name = getRequiredString("front_full_name", cardNode),
        nameKana = getRequiredString("front_full_name_reading", cardNode),
        email = getRequiredString("front_email", cardNode),
        company = getRequiredString("front_company_name", cardNode),
        companyKana = getRequiredString("front_company_name_reading", cardNode),
        workDepartment = getRequiredString("front_department", cardNode),
        workPosition = getRequiredString("front_title", cardNode),
        postalCode = getRequiredString("front_postal_code", cardNode),
        companyLocation = getRequiredString("front_address", cardNode),
        companyPhoneNumber = getRequiredString("front_company_phone_number", cardNode),
        departmentPhoneNumber = getRequiredString("front_department_number", cardNode),
        directPhoneNumber = getRequiredString("front_direct_line_number", cardNode),
        companyFaxNumber = getRequiredString("front_company_fax_number", cardNode),
        mobilePhoneNumber = getRequiredString("front_mobile_phone_number", cardNode),
        companyUrl = cardNode.getStringOr("front_url1", ""),
        companyId = "",
        ghostTokenId = "",
        isGhost = 1,
        createdAt = cardNode.getStringOr("created_at", ""),
        updatedAt = cardNode.getStringOr("updated_at", ""),
        entryStatus = getRequiredInt("entry_status", cardNode).let { EntryStatus.fromValue(it) },
        reentryFlag = getRequiredInt("reentry_flag", cardNode),
        fullEntryFlag = getRequiredInt("full_entry_flag", cardNode),
        hqId = cardNode.getStringOr("company_id", ""),
        deliveryStatus = cardNode.getIntOr("delivery_status", DeliveryStatus.UNKNOWN.toInt()).let { DeliveryStatus.fromValue(it) },
        jobStatus = JobStatus.CURRENT_JOB,
        belongsToMe = true,
        isRecall = false
    )
}
