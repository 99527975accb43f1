/*
 * Pairs a Context for string lookups with the binder used for my-company rows.
 */
package net.dorviria.component.main.ui.main.company

import android.content.Context
import company.item.CompanyActionBinder

class MyCompanyItemBinder(
        val context: Context,
        val binder: CompanyActionBinder)
