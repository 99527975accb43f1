package app.person.store

class PendingItemsAssigner(
    val holder: RealmExchangeDateItemStore,
) : mc.e_2<List<*>> {
    /**
     * Replaces holder.entities wholesale; element types are not checked here.
     */
    override fun accept(items: List<*>) {
        holder.entities = items
    }
}
