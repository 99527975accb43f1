package app.core.domain.emphasis

/**
 * Which emphasis dialog the main screen shows (passed to EmphasisDialogFragment in its arguments).
 */
enum class EmphasisDialogType {
    LatestCardCandidateDialog,
    UnReadScoutDialog,
}
