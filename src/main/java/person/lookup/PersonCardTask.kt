/*
 * Runs one of two jobs chosen by op, as a Callable such as the one PersonCardRepository passes to
 * Single.fromCallable. Op 0 casts target to PersonCardRepository and argument to PersonId, loads
 * the person and maps it into a PersonListItemImpl wrapped in an option. If no person exists, op 0
 * returns NoneOption. Any other op casts target to HomeTabChangeUseCase and argument to
 * MainTabKind, then passes that kind to the repository's changes.accept.
 */
package person.lookup

import app.background.HomeTabChangeUseCase
import app.card.view.mapActionStatus
import app.card.view.mapCardImage
import app.card.view.mapDisplayName
import app.card.view.mapPostItError
import app.card.view.mapSummarizedStatus
import app.card.view.mapUserIcon
import navigation.MainTabKind
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Options
import option.SomeOption
import app.person2.LinkStatusIcon
import app.person2.PersonListItemImpl
import statuspkg.CardEntry
import enums.UserRelation
import java.util.concurrent.Callable

class PersonCardTask(val op: Int, val target: Any?, val argument: Any?): Callable<Any> {
    override fun call(): Any = when (op) {
        0 -> {
            val repository = target as PersonCardRepository
            val personDao = repository.personDao
            val personId = argument as PersonId
            val person = personDao.loadPerson(personId.value, false)
            // A missing person is not an error, so the caller still succeeds with NoneOption.
            if (person == null) {
                NoneOption
            } else {
                val relationType = person.personKind
                val relation = UserRelation.of(relationType.value)
                // Only the icon choice uses this value; the status is mapped again for the item
                // itself below.
                val entryStatus = person.mapSummarizedStatus()
                // No icon while the card entry is still pending or has failed.
                val linkStatusIcon = when (entryStatus) {
                    is SomeOption -> when (entryStatus.value) {
                        CardEntry.EntryStatus.IN_PROGRESS,
                        CardEntry.EntryStatus.FAILED,
                        CardEntry.EntryStatus.UNKNOWN -> LinkStatusIcon.NONE
                        // A finished entry, or no entry status at all, shows the relation's icon,
                        // and resolve is given true in both cases.
                        CardEntry.EntryStatus.FINISHED -> LinkStatusIcon.resolve(UserRelation.of(relationType.value), true)
                    }
                    is NoneOption -> LinkStatusIcon.resolve(UserRelation.of(relationType.value), true)
                }
                val url = person.mapCardImage()
                val card = person.firstCard
                val context = repository.context
                // Wraps the item in an option, so both branches return an option-typed value.
                Options.of(
                    PersonListItemImpl(
                        personId,
                        relation,
                        linkStatusIcon,
                        url,
                        card.companyName,
                        card.department,
                        card.title,
                        person.mapDisplayName(context),
                        person.mapSummarizedStatus(),
                        person.mapUserIcon(),
                        person.mapActionStatus(),
                        person.mapPostItError(context)
                    )
                )
            }
        }
        else -> {
            // Every op other than 0 lands here. An unknown op is therefore handled as a tab change
            // and fails on these casts if target and argument are of other types.
            val homeTabChangeRepository = (target as HomeTabChangeUseCase).homeTabChangeRepository
            val kind = argument as MainTabKind
            homeTabChangeRepository.changes.accept(kind)
            // Returns Unit so the Callable still yields a value.
            Unit
        }
    }
}
