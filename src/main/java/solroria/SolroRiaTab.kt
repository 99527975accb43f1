/*
 * Lists the two SolroRia tabs, MY_PAGE and PROFILE, in declaration order.
 */
package solroria

enum class SolroRiaTab {
    MY_PAGE,
    PROFILE,
}
