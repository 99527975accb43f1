package app.velririo

import app.util4.Preconditions
import app.persondetail.TagListItem
import io.realm.p0_2
import net.dorviria.datasource.realm.entity.GroupListEntity
import app.db.PersonEvent

/**
 * Checks the GroupListEntity with requireNonNullValue, then returns only its groups.
 */
internal val userResultsFetcher = { realm: p0_2 ->
    val results = realm.z(GroupListEntity::class.java).h()
    Preconditions.requireNonNullValue(results)
    results.groups
}

internal val tagEntryIdentity = { entry: TagListItem.Entry -> entry }

/**
 * Only Initial and Loaded give true. The when is exhaustive, so a new PersonEvent subtype must be
 * handled here.
 */
internal val isInitialOrLoaded = { event: PersonEvent ->
    when (event) {
        PersonEvent.Initial -> true
        PersonEvent.Empty, is PersonEvent.Failure, is PersonEvent.Updated -> false
        is PersonEvent.Loaded -> true
    }
}
