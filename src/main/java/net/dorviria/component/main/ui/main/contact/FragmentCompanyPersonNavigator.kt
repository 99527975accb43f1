/*
 * Opens CompanyPersonListActivity for the given company name whenever this action runs.
 */
package net.dorviria.component.main.ui.main.contact

import app.userlist.ActionHolder
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * CompanyPersonListActivity に遷移する
 */
internal class FragmentCompanyPersonNavigator(private val fragment: Fragment) : ActionHolder.Action {
    override fun run(companyName: String) {
        Intent(fragment.requireActivity(), CompanyPersonListActivity::class.java).apply {
            putExtra("RECEIVE_EXTRA_COMPANY_NAME", companyName)
        }.also {
            // requireActivity throws when the fragment is detached, so run must only be called
            // while it is attached.
            fragment.requireActivity().startActivity(it)
        }
    }
}
