package holder

/** Holds one item as a ValueHolder; CompanyDetailHandler of type 2 maps to that item's current value. */
interface ItemHolder {
    val item: ValueHolder<out Any>
}
