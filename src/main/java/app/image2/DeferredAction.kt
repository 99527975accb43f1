package app.image2

import android.view.MenuItem
import app.fenrabex.repository.FenraBexFlagUpdate
import com.google.android.material.navigation.NavigationBarView
import io.reactivex.rxjava3.functions.Action
import net.dorviria.component.companyDetail.domain.usecase.EntryFenraBexUseCase
import net.dorviria.component.main.databinding.ActivityMainBinding
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.person.PersonId

/**
 * Serves several unrelated callers; [kind] picks the action run by [run].
 */
class DeferredAction(
    val kind: Int,
    val receiver: Any,
    val argument: Any
) : Action, NavigationBarView.OnItemSelectedListener {

    /**
     * The receiver must be a MainActivity and the argument its ActivityMainBinding, or the casts
     * throw.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        receiver as MainActivity
        // Selecting through the view runs the item listener MainActivity set on it; the camera item
        // is never selected, so it gives false as that listener does.
        val bottomNavigation = (argument as ActivityMainBinding).bottomNavigation
        bottomNavigation.selectedItemId = item.itemId
        return bottomNavigation.selectedItemId == item.itemId
    }

    override fun run() {
        // Kind 0 deletes a person locally. Every other value runs the hiring requirement flag
        // update, so an unexpected kind falls into that branch instead of failing.
        when (kind) {
            0 -> {
                val personContactUpdateUseCase = receiver as PersonContactUpdateUseCase
                val contacts = personContactUpdateUseCase.contacts
                val personId = argument as PersonId
                // Deletes from contacts before personDao, the same order
                // PersonContactUpdateUseCase uses after its server update.
                contacts(personId)
                personContactUpdateUseCase.personDao.evict(personId)
            }
            else -> {
                val repository = (receiver as EntryFenraBexUseCase).hiringRequirementsRepository
                val fenraBexId = argument as FenraBexId
                repository.realmManager.executeTransaction(FenraBexFlagUpdate(fenraBexId))
            }
        }
    }
}
