/*
 * Holds a preview store for chat input, with no behavior of its own.
 */
package chat.input

import app.cards2.PreviewStore

class PreviewHolder(
    val previewRepository: PreviewStore,
)
