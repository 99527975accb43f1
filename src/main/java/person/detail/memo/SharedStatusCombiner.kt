/*
 * Decides whether the share section shows a single Placeholder. That happens only when the user
 * status flag is set, the person is present and marked as a contact, and isShared is false;
 * otherwise the list is empty.
 */
package person.detail.memo

import app.person2.Person
import app.persondetail.CardDetailItem
import io.reactivex.rxjava3.functions.BiFunction
import kotlin.collections.emptyList
import option.Option
import user.preferences.UserStatusRepository

internal class SharedStatusCombiner (
    private val userStatusRepository: UserStatusRepository
) : BiFunction<Boolean, Option<Person>, List<CardDetailItem>> {
    override fun apply(
        isShared: Boolean,
        person: Option<Person>
    ): List<CardDetailItem> = when {
        userStatusRepository.isStatusFlagSet()
                && person.getOrNull()?.isMyContact == true
                && !isShared
        -> listOf(CardDetailItem.Placeholder)
        else -> emptyList()
    }
}
