package career.ui.state

/**
 * Distinct type from MyJobDescription, so the two strings cannot be swapped.
 */
data class MyCareerSummary(val value: String)
