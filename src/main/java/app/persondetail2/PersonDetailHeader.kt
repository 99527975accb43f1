package app.persondetail2

import android.graphics.drawable.Drawable
import app.person2.ImageSource
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.domain.user.UserIcon
import option.Option

/**
 * Absent values are Option rather than null, and phoneNumbers may be empty. linkRequestStatus is
 * always one of the sealed ExchangeState cases, so a when over it can be exhaustive.
 */
data class PersonDetailHeader(
        val personId: PersonId,
        val themeImage: ImageSource,
        val icon: UserIcon,
        val nameOrEntryStatus: String,
        val name: String,
        val statusIcon: Option<Drawable>,
        val hasNonShareLabel: Boolean,
        val companyName: String,
        val departmentAndTitle: String,
        val jobDescription: String,
        val phoneNumbers: List<PhoneNumber>,
        val email: Option<String>,
        val address: Option<String>,
        val showMessageIcon: Boolean,
        val linkRequestStatus: ExchangeState)
