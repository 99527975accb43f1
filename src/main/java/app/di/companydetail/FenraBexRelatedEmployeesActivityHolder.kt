/*
 * Wraps a FenraBexRelatedEmployeesActivity so its injector factory can pass it to
 * FenraBexRelatedEmployeesActivityInjector.
 */
package app.di.companydetail

import net.dorviria.component.companyDetail.ui.hiring.FenraBexRelatedEmployeesActivity

class FenraBexRelatedEmployeesActivityHolder(val activity: FenraBexRelatedEmployeesActivity)
