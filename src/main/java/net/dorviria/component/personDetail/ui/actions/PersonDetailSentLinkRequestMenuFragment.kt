/*
 * Shows a cancelable two-item list dialog the first time it is created, with this fragment as the
 * dialog's target so its DialogCallbacks receive the result. The first item resends the link
 * request for the injected personId, and the second runs the injected cancel action. Any click or
 * cancel then removes this fragment, so it lives only while the menu is open.
 */
package net.dorviria.component.personDetail.ui.actions

import android.os.Bundle
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.chat.wiring.PersonUpdateAction
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.personDetail.domain.person.ResendLinkRequestUseCase
import net.dorviria.domain.person.PersonId
import usecase.ProgressType

/**
 * card detail のメニューアクションの1つ
 * 一度送った承認依頼を再度依頼するか、取り下げるかを選択する
 */
class PersonDetailSentLinkRequestMenuFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks {

    @Inject
    lateinit var resendLinkRequestUseCase: ResendLinkRequestUseCase

    @Inject
    lateinit var cancelLinkRequestUseCase: PersonUpdateAction

    @Inject
    lateinit var personId: PersonId

    /**
     * This runs after every click and on cancel, and removes this fragment from the parent manager
     * once the menu has served its purpose.
     */
    private fun finish() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment has a non-null savedInstanceState, and the dialog fragment shown
        // earlier comes back with the fragment manager, so building another here would show two.
        if (savedInstanceState == null) {
            AlertDialogFragment.Builder()
                    .apply {
                        cancelable = true
                        // Item order is the contract with onDialogClicked: index 0 resends the
                        // request and index 1 withdraws it.
                        items = listOf(
                                getString(R.string.people_details_card_date_eightuser_exchange_request_action_sheet_resend),
                                getString(R.string.people_details_card_date_eightuser_exchange_request__action_sheet_delete)
                        ).toTypedArray()
                    }
                    .build()
                    .apply {
                        setTargetFragment(this@PersonDetailSentLinkRequestMenuFragment, 0)
                        show(parentFragmentManager, "")
                    }
        }
    }

    override fun onDialogCancelled(tag: String?, arg: Bundle?) = finish()

    /**
     * A `which` other than 0 or 1 starts no use case but still finishes the fragment. Both calls
     * use ProgressType.DELAYED.
     */
    override fun onDialogClicked(tag: String?, arg: Bundle?, which: Int, isChecked: Boolean) {
        when (which) {
            0 -> resendLinkRequestUseCase.subscribeWithDefaults(personId, ProgressType.DELAYED)
            1 -> cancelLinkRequestUseCase.subscribeWithDefaults(personId, ProgressType.DELAYED)
        }
        finish()
    }

    companion object
}
