package career.ui.state

/**
 * Distinct type from CareerSummary; equality compares only the wrapped value.
 */
data class JobDescription(val value: String)
