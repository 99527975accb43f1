/*
 * Slim element of FenraBexListItems: id, title, image URLs, published URL.
 */
package fenrabex

import net.dorviria.domain.fenraBex.FenraBexId

data class FenraBexListItem(
    val id: FenraBexId,
    val title: String,
    val requirementImageUrls: List<String>,
    val publishedUrl: String
)
