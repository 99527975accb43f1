package lz

import onboarding.profilecard.ProfileImageSelection
import option.Option
import net.dorviria.datasource.realm.entity.PersonProfile
import app.chat.models.ChatMemberSelectionItem
import app.db.PersonEvent

/**
 * Mapper chosen by [type]: 0 turns a room visitor into a fixed selection item,
 * 1 takes a card selection out of an option, any other value tells whether a person event
 * changes a contact list (every kind of PersonEvent does).
 */
class SearchItemMapper(val type: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (type) {
            0 -> {
                // The cast is unchecked, so input of another type throws ClassCastException.
                val profile = o as PersonProfile
                ChatMemberSelectionItem(profile.personId, profile.name, false)
            }
            // Yields null whenever the option holds no card selection.
            1 -> (o as Option<*>).orNull() as? ProfileImageSelection.Card
            else -> o is PersonEvent
        }
    }
}
