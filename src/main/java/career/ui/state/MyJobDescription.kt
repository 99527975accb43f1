package career.ui.state

/**
 * Distinct type from MyCareerSummary; equality compares only the wrapped value.
 */
data class MyJobDescription(val value: String)
