package career.ui.state

/**
 * Distinct type from JobDescription, so the two strings cannot be swapped.
 */
data class CareerSummary(val value: String)
