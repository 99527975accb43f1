/*
 * Enumerates two export scopes, part or all, with no extra data.
 */
package eventdetail

enum class ExportScope {
    PART,
    ALL,
}
