package app.actionlog

import net.dorviria.domain.actionlog.ActionId

/**
 * Form-allowed event. Data-class equality compares only formId, which is sent as form_id.
 */
data class FormAllowedEvent(val formId: String) : ActionLog(ActionId(905010020), mapOf("form_id" to formId)) {
    override fun toString(): String = "Allowed(formId=$formId)"
}
