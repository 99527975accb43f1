package person.detail

import person.detail.memo.ProfileShareStateStoreImpl

/**
 * Runs when the share-state query of a profile store is disposed: kind 1 clears the store's items,
 * so a store with no subscribers holds no stale list.
 */
class ShareItemsMapperLambda(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> {
            (target as ProfileShareStateStoreImpl).items = emptyList()
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
