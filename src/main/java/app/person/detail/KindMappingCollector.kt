package app.person.detail

import app.person2.Person
import enums.UserRelation

class KindMappingCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<PersonDetailViewKind>,
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast: an upstream value that is neither a Person nor null throws
        // ClassCastException here.
        val person = value as Person?
        val kind = when (person?.personKind) {
            // No person or no relation yet.
            null -> PersonDetailViewKind.UNKNOWN
            UserRelation.ME,
            // Own card and other registered users both show the profile card.
            UserRelation.EIGHT_USER ->
                PersonDetailViewKind.PROFILE_CARD

            UserRelation.FRIEND ->
                PersonDetailViewKind.FRIEND_CARD
        }
        // Exactly one kind is emitted per upstream value, and null gives UNKNOWN.
        downstream.emit(kind)
    }
}
