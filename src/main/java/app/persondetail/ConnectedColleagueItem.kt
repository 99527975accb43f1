/*
 * Immutable record of a colleague's id, icon, name and department title, compared field by field.
 */
package app.persondetail

import display.DisplayDepartmentTitle
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

data class ConnectedColleagueItem(val personId: PersonId, val userIcon: UserIcon, val name: String, val departmentAndTitle: DisplayDepartmentTitle)
