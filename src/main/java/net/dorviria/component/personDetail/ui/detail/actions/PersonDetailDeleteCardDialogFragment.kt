/*
 * Shows a delete-confirmation dialog for a person's card and starts the injected
 * PersonContactUpdateUseCase when the delete button is tapped. onCreate subscribes twice to the
 * use case's state stream. One subscription shows a toast on success, and the other dismisses the
 * dialog on any terminal event, so the dialog stays open while the use case runs. Both
 * subscriptions are registered through the delegated DisposableGroup and released in onDestroy.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.image2.PersonContactUpdateUseCase
import dagger.android.support.DaggerDialogFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import app.billing.showToast
import net.dorviria.R
import net.dorviria.component.personDetail.databinding.DialogPersonDetailDeleteCardBinding
import net.dorviria.domain.person.PersonId
import usecase.ProgressType
import app.cardimage.AppStartupHooks
import util.isTerminated
import util.successEvents
import util.toStateSource

class PersonDetailDeleteCardDialogFragment :
    DaggerDialogFragment(),
    DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var deleteCardUseCase: PersonContactUpdateUseCase
    @Inject
    lateinit var airshipUtil: AppStartupHooks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation; after recreation the saved bundle is non-null, so the token
        // is not saved a second time.
        if (savedInstanceState == null) {
            airshipUtil.saveToken("contact_delete_intent")
        }

        // 完了時のみinfoテキストを表示。
        deleteCardUseCase.toStateSource().successEvents().subscribe {
            val context = requireContext()
            showToast(
                    context,
                    context.resources.getString(R.string.people_details_three_point_icon_delete_ok_toast),
                    Handler(Looper.getMainLooper()),
            )
        }.autoDispose()

        // 処理終了時にダイアログを閉じる。
        deleteCardUseCase.toStateSource().filter { it.isTerminated() }.subscribe {
            dismiss()
        }.autoDispose()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val binding =
            DialogPersonDetailDeleteCardBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)

        binding.cancelButton.setOnClickListener { dismiss() }
        // The click only starts the use case, and the dialog closes later from the
        // terminated-event subscription in onCreate. The checkbox state goes in as the second
        // argument, where the headless variant always passes false.
        binding.deleteButton.setOnClickListener {
            deleteCardUseCase.subscribeWithProgress(
                arguments!!.getParcelable<PersonId>(ARG_PERSON_ID)!!,
                binding.checkBox.isChecked,
                ProgressType.DELAYED,
                true
            )
        }

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both subscriptions made in onCreate, matching their lifetime to the fragment
        // rather than the dialog.
        dispose()
    }

    companion object {
        const val TAG_PERSON_DETAIL_DELETE_CARD_DIALOG = "TAG_PERSON_DETAIL_DELETE_CARD_DIALOG"
        /**
         * Key for the PersonId argument; the delete handler reads it with !!, so callers must set
         * it before showing the dialog.
         */
        const val ARG_PERSON_ID = "ARG_PERSON_ID"
    }
}
