package person.header

import net.dorviria.domain.person.PhoneNumber

/**
 * Mode 0 keeps the phone numbers of a person detail header that have a number, so an empty field
 * shows no row.
 */
class PhoneNumberFilter(private val mode: Int) : (PhoneNumber) -> Boolean {
    override fun invoke(phoneNumber: PhoneNumber): Boolean = when (mode) {
        0 -> phoneNumber.number.isNotEmpty()
        else -> throw IllegalArgumentException("mode $mode")
    }
}
