/*
 * Builds the mutual-acquaintance dialog contents from a person-profile stream and caches the
 * latest result. Each emission goes through ProfileUnwrapper and mapValues. It then becomes a
 * title, one Person row per listed acquaintance, an EmptyPerson row at the end when 30 or more are
 * listed, and the company of the first current job card. The stream is shared through publish and
 * refCount. value works only after some subscriber has received an emission.
 */
package app.persondetail

import android.content.Context
import app.person2.PersonProfile
import app.person2.PersonProfileFlow
import app.rx.zip.mapValues
import display.DisplayDepartmentTitle
import net.dorviria.R
import net.dorviria.domain.user.UserIcon
import observable.store.StateSource

class MutualAcquaintanceListInfoStore(
        private val context: Context,
        personProfileStore: PersonProfileFlow
) : StateSource<MutualAcquaintanceListInfo> {
    /**
     * Holds the last built info, written in doOnNext; it stays null until the shared stream has
     * emitted while subscribed.
     */
    private var info: MutualAcquaintanceListInfo? = null
    private val state = personProfileStore.observe()
            .mapValues(ProfileUnwrapper())
            .map { it as PersonProfile }
            .map { profile: PersonProfile ->
                MutualAcquaintanceListInfo(
                        title = context.getString(R.string.people_details_mutual_acquaintance_dialog_header_title, profile.fullName),
                        items = sequence {
                            (profile.mutualAcquaintance.orNull() ?: return@sequence).persons.forEach { person ->
                                yield(PersonState.Person(
                                        personId = person.personId,
                                        fullName = person.name,
                                        userIcon = if (person.photoURL.isNotBlank()) UserIcon.Url(person.photoURL) else UserIcon.NoImage,
                                        departmentTitle = DisplayDepartmentTitle(
                                                department = person.department,
                                                title = person.title,
                                        ),
                                        companyName = person.company
                                ))
                            }
                            // With 29 listed persons no extra row is added; with 30 or more
                            // exactly one EmptyPerson row is appended. The !! depends on the same
                            // Option having been non-empty above, since an empty one already ended
                            // the sequence.
                            if (profile.mutualAcquaintance.orNull()!!.persons.size >= 30) {
                                yield(PersonState.EmptyPerson)
                            }
                        }.toList(),
                        personName = profile.fullName,
                        companyName = profile.currentJobCards.run { if (isNotEmpty()) this[0].companyName else "" }
                )
            }
            .doOnNext { info = it }
            .publish()
            .refCount()

    override fun observe() = state

    override val value: MutualAcquaintanceListInfo get() {
        // Throws until an emission has been cached, so a subscriber to observe() must have
        // received a value first.
        return info ?: throw IllegalStateException()
    }
}
