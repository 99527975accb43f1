package app.actionlog

import net.dorviria.domain.actionlog.ActionId

/**
 * Form-shown event. Its equality depends only on formId, which is logged as form_id.
 */
data class FormShowEvent(val formId: String) : ActionLog(ActionId(905010010), mapOf("form_id" to formId)) {
    override fun toString(): String = "Show(formId=$formId)"
}
