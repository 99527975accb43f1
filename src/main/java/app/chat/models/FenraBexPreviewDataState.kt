package app.chat.models

/**
 * Same shape as FenraBexPreviewState, but it holds the unmapped preview data.
 */
sealed interface FenraBexPreviewDataState {
    object Initial : FenraBexPreviewDataState

    data class Loaded(
        val fenraBexPreview: ChatMessageFenraBexPreviewData,
    ) : FenraBexPreviewDataState
}
