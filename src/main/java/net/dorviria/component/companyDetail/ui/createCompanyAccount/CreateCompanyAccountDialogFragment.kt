/*
 * Shows a dialog for creating a company account: it fills the company name, address and
 * administrator from the store, and the register button runs the create use case for the injected
 * companyId. A successful result sets the complete relay to true. That value is observed only
 * while the fragment is resumed, and it then notifies the first Listener found and dismisses the
 * dialog. Because the relay keeps its latest value, a success that arrives while paused is acted
 * on at the next resume.
 */
package net.dorviria.component.companyDetail.ui.createCompanyAccount

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import app.core.arch.data.company.CreateCompanyAccountStore
import app.core.arch.execution.ExecutionMode
import app.core.arch.usecase.execute
import app.core.domain.company.account.usecase.CreateCompanyAccountUseCase
import app.core.logging.action.ActionLogger
import app.core.rx.lifecycle.dispose.AutoDisposable
import app.core.rx.lifecycle.dispose.AutoDisposeDelegate
import app.core.rx.mapNotNull
import app.core.ui.extensions.filterSuccess
import app.core.ui.extensions.observeResult
import app.core.ui.extensions.openUrl
import app.core.ui.extensions.setLinkedText
import com.jakewharton.rxrelay3.BehaviorRelay
import dagger.android.support.DaggerDialogFragment
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.company.CompanyId

class CreateCompanyAccountDialogFragment : DaggerDialogFragment(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Optional callback for the host activity, target fragment or parent fragment, telling it that
     * the account was created.
     */
    interface Listener {
        fun onCreatedAccount()
    }

    @Inject
    lateinit var createCompanyAccountStore: CreateCompanyAccountStore

    @Inject
    lateinit var createCompanyAccountUseCase: CreateCompanyAccountUseCase

    @Inject
    lateinit var companyId: CompanyId

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Keeps the latest success flag and replays it to each new subscriber, so the subscription
     * made in onResume still sees a true accepted while the fragment was paused.
     */
    val complete: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * Evaluated on each access, checking the activity first. If both the activity and a parent
     * fragment implement Listener, only the activity is told, and null means nobody is notified.
     */
    private val listener get() = when {
        activity is Listener -> activity as Listener
        targetFragment is Listener -> targetFragment as Listener
        parentFragment is Listener -> parentFragment as Listener
        else -> null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_create_company_account, null)

        // mapNotNull drops emissions whose value is absent, so the three text views keep their
        // text until company info arrives.
        createCompanyAccountStore.observe()
            .mapNotNull { it.get() }
            .subscribe(Consumer { companyInfo ->
                rootView.findViewById<TextView>(R.id.company_name_text).text = companyInfo.companyName
                rootView.findViewById<TextView>(R.id.address_text).text = companyInfo.address
                rootView.findViewById<TextView>(R.id.administrator_text).text = companyInfo.myName
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // The numbers are action log ids for the register and cancel buttons.
        rootView.findViewById<Button>(R.id.register_button).setOnClickListener {
            actionLogger.logId(199010005)
            // The outcome is not handled here; it comes back through observeResult below.
            createCompanyAccountUseCase.execute(companyId, ExecutionMode.DELAYED)
        }
        rootView.findViewById<Button>(R.id.cancel_button).setOnClickListener {
            actionLogger.logId(199010006)
            dismiss()
        }

        val privacyText = rootView.findViewById<TextView>(R.id.privacy_text)
        privacyText.setLinkedText(
            R.string.hiring_enticement_company_registration_terms_of_use,
            true, false, false
        ) {
            context?.openUrl(getString(R.string.url_kiyaku_company))
        }

        val privacyText2 = rootView.findViewById<TextView>(R.id.privacy_text)
        privacyText2.setLinkedText(
            R.string.hiring_enticement_company_registration_handling_of_personal_information,
            true, false, false
        ) {
            context?.openUrl(getString(R.string.url_privacy))
        }

        // Only successful results reach the relay, so a failure leaves the dialog open with
        // nothing notified.
        createCompanyAccountUseCase.observeResult().filterSuccess()
            .subscribe(Consumer { complete.accept(true) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        return AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setView(rootView)
            .create()
    }

    override fun onResume() {
        super.onResume()

        // Tagged "onResume" so that onPause can dispose just this subscription, which keeps
        // dismiss() and the listener call from running while paused.
        complete.filter { it }
            .subscribe(Consumer { listener?.apply { onCreatedAccount() }; dismiss() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose("onResume")
    }

    override fun onPause() {
        super.onPause()

        dispose("onResume")
    }

    override fun onDestroy() {
        super.onDestroy()

        dispose()
    }
}
