/*
 * Holds what header rows need: a callback opening company detail, and the icon image loader.
 */
package net.dorviria.component.main.news.compantValviLia

import app.image4.EightImageLoader

import net.dorviria.domain.company.CompanyId

class HeaderBinder(
    val actions: Actions,
    val eightImageLoader: EightImageLoader
) {
    interface Actions {
        fun openCompanyDetail(companyId: CompanyId)
    }
}
