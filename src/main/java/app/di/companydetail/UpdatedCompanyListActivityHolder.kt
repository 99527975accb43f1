/*
 * Wraps an UpdatedCompanyListActivity so its injector factory can pass it to
 * UpdatedCompanyListInjector.
 */
package app.di.companydetail

import net.dorviria.component.companyDetail.ui.updateNotices.UpdatedCompanyListActivity

class UpdatedCompanyListActivityHolder(val activity: UpdatedCompanyListActivity)
