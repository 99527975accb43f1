package app.velririo

import net.dorviria.datasource.realm.entity.GroupListEntity
import net.dorviria.domain.person.PersonId
import app.search.result.SearchResultItem

// Dispatches to one of several mapping bodies, chosen by [kind].
@Suppress("UNCHECKED_CAST")
internal class EntityIdMapper<T, R>(private val kind: Int) : (T) -> R {
    override fun invoke(t: T): R {
        return when (kind) {
            // Kind 0 builds the next-page row from the entity's priority; other kinds expect a
            // PersonId and return its value as text.
            0 -> SearchResultItem.NextPage((t as GroupListEntity).priority)
            else -> (t as PersonId).value.toString()
        } as R
    }
}
