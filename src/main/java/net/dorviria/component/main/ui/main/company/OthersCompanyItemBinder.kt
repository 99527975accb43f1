/*
 * Wraps the binder the adapter uses for other-company and updated-company rows.
 */
package net.dorviria.component.main.ui.main.company

import company.item.CompanyActionBinder

class OthersCompanyItemBinder(
        val binder: CompanyActionBinder)
