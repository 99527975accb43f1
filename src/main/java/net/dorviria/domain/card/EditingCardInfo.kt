/*
 * Carries one person's card fields while they are edited: names with readings, company,
 * department, title, mail, six phone or fax numbers, postal code, address, URL and a career date
 * range. @Parcelize generates the Parcelable code so a whole instance can be passed through
 * Android bundles.
 */
package net.dorviria.domain.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.dorviria.domain.onboarding.CareerDate
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber

@Parcelize
data class EditingCardInfo(
    val personId: PersonId,
    val name: String,
    val nameReading: String,
    val companyName: String,
    val companyNameReading: String,
    val department: String,
    val title: String,
    val mail: String,
    val companyPhoneNumber: PhoneNumber,
    val departmentPhoneNumber: PhoneNumber,
    val titlePhoneNumber: PhoneNumber,
    val directPhoneNumber: PhoneNumber,
    val companyFaxNumber: PhoneNumber,
    val phoneNumber: PhoneNumber,
    val postCode: String,
    val address: String,
    val url: String,
    val dateFrom: CareerDate,
    val dateTo: CareerDate,
) : Parcelable
