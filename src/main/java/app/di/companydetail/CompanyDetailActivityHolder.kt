/*
 * Wraps a CompanyDetailActivity so CompanyDetailActivityInjectorFactory can pass it to
 * CompanyDetailSubcomponent.
 */
package app.di.companydetail

import net.dorviria.component.companyDetail.ui.CompanyDetailActivity

class CompanyDetailActivityHolder(val activity: CompanyDetailActivity)
