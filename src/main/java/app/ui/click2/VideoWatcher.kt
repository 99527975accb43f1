package app.ui.click2

/**
 * MultiClickListener type 0 calls this with a DravaTor's archiveUrl.
 */
interface VideoWatcher {
    fun watchVideo(str: String)
}
