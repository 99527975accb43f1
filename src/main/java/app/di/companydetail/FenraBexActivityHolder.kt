/*
 * Wraps a FenraBexActivity so its injector factory can pass it to the activity subcomponent.
 */
package app.di.companydetail

import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity

class FenraBexActivityHolder(val activity: FenraBexActivity)
