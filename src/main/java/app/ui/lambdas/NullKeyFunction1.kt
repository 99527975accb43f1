package app.ui.lambdas

// Content type function that assigns no content type to any item.
internal object NullKeyFunction1 : (Any?) -> Any? {
    /**
     * All rows then share one reuse category, so any row can be recycled.
     */
    override fun invoke(item: Any?): Any? = null
}
