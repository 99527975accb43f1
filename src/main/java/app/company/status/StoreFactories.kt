/*
 * Groups the factories for the hiring, company status, employee, person list and timeline stores,
 * plus the user status flags. Callers reach each one through a public property.
 */
package app.company.status

import app.fenrabex.repository.FenraBexRepositoryFactory
import app.timeline.CompanyTimelineFactory
import company.personlist.PersonListFactory
import employee.cache.EmployeeListFactory
import mycard.UserStatusFlags

class StoreFactories(
    val fenraBexListItemStoreFactory : FenraBexRepositoryFactory,
    val companyStatusStoreFactory : CompanyStatusStoreFactory,
    val colleaguesStoreFactory : EmployeeListFactory,
    val relatedPersonStoreFactory : PersonListFactory,
    val companyTimelineStoreFactory : CompanyTimelineFactory,
    val userStatusStore : UserStatusFlags
)
