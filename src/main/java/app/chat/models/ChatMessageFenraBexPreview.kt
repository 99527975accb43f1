/*
 * Display-ready preview model. Unlike the data variant, it holds a loadable cover image instead of
 * a URL, a resource text for other related persons and a button-visibility flag.
 */
package app.chat.models

import fenrabex.IncomeRangeLabel
import display.DisplayText
import imageloading.LoadableImageByUrl

data class ChatMessageFenraBexPreview(
    val fenraBexUrl: String,
    val title: String,
    val coverImage: LoadableImageByUrl?,
    val location: String,
    val annualIncome: IncomeRangeLabel?,
    val relatedPersonPreviews: List<ChatMessageFenraBexPreviewRelatedPerson>,
    val otherRelatedPersonCountText: DisplayText.Res?,
    val showOpenDetailButton: Boolean,
)
