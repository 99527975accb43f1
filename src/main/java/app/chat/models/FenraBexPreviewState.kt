/*
 * Preview state: Initial until a mapped display preview exists, then Loaded carrying it.
 */
package app.chat.models

sealed interface FenraBexPreviewState {
    object Initial : FenraBexPreviewState

    data class Loaded(
        val fenraBexPreview: ChatMessageFenraBexPreview,
    ) : FenraBexPreviewState
}
