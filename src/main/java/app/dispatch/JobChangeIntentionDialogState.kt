package app.dispatch

/**
 * Which step of the job change intention flow the host dialog shows; FINISH ends the flow.
 */
enum class JobChangeIntentionDialogState {
    OPEN_UPDATE_DIALOG,
    OPEN_COMPLETE_DIALOG,
    OPEN_CAREER_SETTING_APPEAL_DIALOG,
    FINISH,
}
