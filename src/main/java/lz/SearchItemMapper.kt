package lz

import onboarding.profilecard.ProfileImageSelection
import option.Option
import net.dorviria.datasource.realm.entity.PersonProfile
import app.chat.models.ChatMemberSelectionItem
import app.scan.status.ScanStatus

/**
 * Mapper chosen by [type]: 0 turns a room visitor into a fixed selection item,
 * 1 takes a card selection out of an option, any other value maps a status to a flag.
 */
class SearchItemMapper(val type: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (type) {
            0 -> {
                // The cast is unchecked, so input of another type throws ClassCastException.
                val profile = o as PersonProfile
                ChatMemberSelectionItem(profile.personId, profile.name, false)
            }
            // Yields null whenever the option holds no CardImage.
            1 -> (o as Option<*>).orNull() as? ProfileImageSelection.CardImage
            else -> when (o as ScanStatus) {
                // True only while scanning or queued. The when covers every status without an
                // else.
                ScanStatus.Idle -> false
                is ScanStatus.Scanning, ScanStatus.Queued -> true
                is ScanStatus.Failed, is ScanStatus.Completed -> false
            }
        }
    }
}
