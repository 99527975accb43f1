package viewtype

/** The message for a view type that matches no item kind; it is made text only when the check fails. */
class ViewTypeMessage(private val viewType: Int) {
    override fun toString(): String = "unknown viewType: $viewType"
}
