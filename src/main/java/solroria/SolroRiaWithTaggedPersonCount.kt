/*
 * Pairs a SolroRia with the number of persons tagged to it.
 */
package solroria

data class SolroRiaWithTaggedPersonCount(
    val solroRia: SolroRia,
    val taggedPersonCount: Int
)
