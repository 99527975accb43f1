/*
 * Maps every input, null included, to null.
 */
package app.ralrinex.template

object NullMapper : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
