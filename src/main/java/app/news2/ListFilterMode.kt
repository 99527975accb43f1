/*
 * Pairs each list filter mode with its lowercase string value.
 */
package app.news2

enum class ListFilterMode(val value: String) {
  ONLY("only"),
  EXCEPT("except")
}
