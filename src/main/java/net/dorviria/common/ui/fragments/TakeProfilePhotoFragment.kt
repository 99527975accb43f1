/*
 * Shows an action-sheet dialog for changing the profile photo, then acts on the user's choice. The
 * fragment is created once and shows the dialog with itself as target, so the dialog's results
 * come back through its DialogCallbacks methods. Picking the first or second item replaces this
 * fragment with an EditMyIconFragment told to open the camera or pick an image. Cancelling simply
 * removes this fragment. Subscriptions collected through the DisposableGroup delegate are disposed
 * when the fragment is destroyed.
 */
package net.dorviria.common.ui.fragments

import android.os.Bundle
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import app.card.DeleteProfilePhotoUseCase
import app.card.UpdateProfilePhotoUseCase
import usecase.UseCaseExecutor

class TakeProfilePhotoFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var updateProfilePhotoUseCase: UpdateProfilePhotoUseCase

    @Inject
    lateinit var deleteProfilePhotoUseCase: DeleteProfilePhotoUseCase

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after recreation, showing it again would add a second dialog
        // under the same tag.
        if (savedInstanceState == null) {
            val builder = AlertDialogFragment.Builder()
            builder.title = getString(R.string.initial_registration_conductor_profile_setting_facial_photograph_action_sheet)
            builder.itemsId = R.array.change_profile_image_menu_items
            // Makes this fragment the dialog's target, so taps and cancels arrive in
            // onDialogClicked and onDialogCancelled.
            builder.targetFragment = this
            builder.requestCode = 0
            builder.negativeTextId = R.string.common_action_cancel
            builder.build()
                    .show(parentFragmentManager, DIALOG_TAG_EDIT_PROFILE_IMAGE)
        }
    }

    /**
     * Removes this fragment and adds the editor in one transaction, passing the chosen action as a
     * Serializable argument under "RECEIVE_KEY_ACTION".
     */
    private fun pickIconPhoto(action: EditMyIconFragment.Companion.Action) {
        parentFragmentManager.beginTransaction()
                .remove(this)
                .add(EditMyIconFragment().apply {
                    arguments = Bundle().apply { putSerializable("RECEIVE_KEY_ACTION", action) }
                }, "")
                .commit()
    }

    private fun finish() {
        parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases whatever was added to the delegated DisposableGroup.
        dispose()
    }

    override fun onDialogClicked(dialogTag: String?, extras: Bundle?, which: Int, isLongClick: Boolean) {
        when (dialogTag) {
            // The item index selects the action: tapping the second item gives which = 1 and opens
            // the image picker. Any other index does nothing and leaves this fragment in place.
            DIALOG_TAG_EDIT_PROFILE_IMAGE -> when (which) {
                0 -> pickIconPhoto(EditMyIconFragment.Companion.Action.OPEN_CAMERA)
                1 -> pickIconPhoto(EditMyIconFragment.Companion.Action.SELECT_PHOTO_IMAGE)
            }
        }
    }

    /**
     * Any cancel, whatever its tag, removes this fragment.
     */
    override fun onDialogCancelled(dialogTag: String?, extras: Bundle?) {
        finish()
    }

    companion object {
        private const val DIALOG_TAG_EDIT_PROFILE_IMAGE = "DIALOG_TAG_EDIT_PROFILE_IMAGE"
    }
}
