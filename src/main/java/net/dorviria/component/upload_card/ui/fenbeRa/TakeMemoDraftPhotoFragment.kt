/*
 * Lets the user add an image memo by taking or picking a photo. On first creation it shows a
 * two-item menu, then opens either the system picker or the camera. Before the camera starts, the
 * current date, labels, text draft and image drafts are copied into infoRepository. On the camera
 * result they are copied back and cleared, the image is processed under a progress dialog, and the
 * memo editor opens with the image URI. Cancels and failures are reported, and then the fragment
 * removes itself.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.util4.ImageRotateTask
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DismissAction
import net.dorviria.common.ui.dialogs.FragmentToUnitMapper
import net.dorviria.common.ui.dialogs.ProgressDialogSupplier
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import option.NoneOption
import app.card3.DateHolder
import app.card3.LabelSelection
import app.card3.MemoDraftHolder
import app.card3.MemoDraftListHolder
import app.card3.MemoDraftStore
import app.card3.ScanMode
import app.cardimage.ImageCaptureHelper
import java.util.UUID
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 画像メモの写真を撮影または選択し、メモ編集画面を開くフラグメント
 */

class TakeMemoDraftPhotoFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, DisposableContainer by DisposableGroup() {

    /**
     * These lateinit fields must be assigned before a camera round trip or a pick result, since
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var imageMemoRepository: MemoDraftListHolder
    lateinit var textMemoRepository: MemoDraftHolder
    lateinit var infoRepository: MemoDraftStore
    lateinit var exchangeDateRepository: DateHolder
    lateinit var labelIdsRepository: LabelSelection
    lateinit var cardScanType: ScanMode

    /**
     * Implemented by the target fragment or the host activity to learn that this fragment
     * finished; it carries no result code.
     */
    interface ResultCallback {
        fun onResult()
    }

    companion object {
        const val RESULT_CODE_FAILED = -1
        const val RESULT_CODE_CANCELED = 2

        private const val IMAGE_IMPLEMENTATION = "IMAGE_IMPLEMENTATION"

        private const val REQUEST_CODE_CAMERA_CAP = 3
        /**
         * Also used as the menu dialog's request code, so the dialog and the picker share the
         * value 0.
         */
        private const val REQUEST_CODE_PICK_PICTURE = 0

        private const val RECEIVE_KEY_CAPTURED_IMAGE_FILE_NAME = "RECEIVE_KEY_CAPTURED_IMAGE_FILE_NAME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a fresh start; after recreation the menu is not shown again from here.
        if (savedInstanceState == null) {
            AlertDialogFragment.Builder().apply {
                itemsId = R.array.add_image_memo_menu_items
                targetFragment = this@TakeMemoDraftPhotoFragment
                requestCode = REQUEST_CODE_PICK_PICTURE
            }.build().show(parentFragmentManager, IMAGE_IMPLEMENTATION)
        }

        // The camera writes to this name, so it is restored after recreation. A new random name,
        // such as capturedImage<uuid>.jpg, is made only when nothing was saved.
        capturedImageFileName = savedInstanceState?.getString(RECEIVE_KEY_CAPTURED_IMAGE_FILE_NAME)
            ?: "capturedImage${UUID.randomUUID()}.jpg"
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private fun canceled() {
        finishWithResultCode(RESULT_CODE_CANCELED)
    }

    private fun failed() {
        finishWithResultCode(RESULT_CODE_FAILED)
    }

    /**
     * A target implementing ResultCallback gets onResult with no code. Any other target gets
     * onActivityResult with targetRequestCode and the code. With no target, only an activity
     * implementing ResultCallback is told. In every case the fragment then removes itself.
     */
    private fun finishWithResultCode(code: Int) {
        val target = targetFragment
        if (target != null) {
            if (target is ResultCallback) {
                target.onResult()
            } else {
                target.onActivityResult(targetRequestCode, code, null)
            }
        } else {
            val targetActivity = activity
            if (targetActivity is ResultCallback) {
                targetActivity.onResult()
            }
        }
        this.parentFragmentManager.beginTransaction().remove(this).commit()
    }
    override fun onDialogClicked(tag: String?, parentOutKey: Bundle?, button: Int, isChecked: Boolean) {
        // Only the menu tag is handled: button 0 takes a photo, 1 picks one, and any other index
        // does nothing.
        when (tag) {
            IMAGE_IMPLEMENTATION -> {
                when (button) {
                    0 -> takePhotoImage()
                    1 -> selectPhotoImage()
                }
            }
        }
    }

    override fun onDialogCancelled(tag: String?, parentOutKey: Bundle?) {
        canceled()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are reported as canceled and return here.
        if (resultCode != Activity.RESULT_OK) {
            canceled()
            return
        }

        when (requestCode) {
            REQUEST_CODE_PICK_PICTURE -> {
                val selectedImageUri: Uri? = data?.data
                // A picker result without a URI counts as a failure, not a cancel.
                if (selectedImageUri == null) {
                    failed()
                    return
                }

                requireActivity().startActivity(
                    MemoDraftEditActivity.newIntent(requireContext(), "", selectedImageUri.toString(), NoneOption, cardScanType))
            }
            REQUEST_CODE_CAMERA_CAP -> {
                // Uses the same file name the camera was given in takePhotoImage.
                val capturedImageUri = ImageCaptureHelper.revokeAndGetUri(requireContext(), capturedImageFileName)

                // 撮影前に退避しておいた入力内容を各リポジトリに戻す
                exchangeDateRepository.date = infoRepository.date
                labelIdsRepository.labelIds = infoRepository.labelIds
                textMemoRepository.memoDraft = infoRepository.draft
                imageMemoRepository.memoDrafts = infoRepository.drafts

                infoRepository.clear()

                val dialog = ProgressDialogSupplier(
                    parentFragmentManager,
                    getString(R.string.profile_item_profile_photo_setting_cropping_progress_dialog)
                )

                // Observable.using ties the progress dialog to the chain: the supplier creates it,
                // FragmentToUnitMapper turns it into the source, and DismissAction receives it
                // when the chain ends or is disposed. Emitted values are ignored, an error reports
                // a failure, and completion opens the editor; autoDispose ends the chain in
                // onDestroy.
                Observable.using(dialog, FragmentToUnitMapper, DismissAction)
                    .flatMap({ _ ->
                        Observable.create(ImageRotateTask(
                            1500f,
                            requireActivity().applicationContext, capturedImageUri))
                    }, Int.MAX_VALUE)
                    .subscribeOn(Schedulers.computation())
                    .subscribe({ }, { failed() }, {
                        requireActivity().startActivity(
                            MemoDraftEditActivity.newIntent(requireContext(), "", capturedImageUri.toString(), NoneOption, cardScanType))
                    })
                    .autoDispose()
            }
        }
    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the camera file name so that a result arriving after recreation can find the
        // captured image.
        outState.putString(RECEIVE_KEY_CAPTURED_IMAGE_FILE_NAME, capturedImageFileName)
    }

    /**
     * 撮影後のファイル名
     */
    private var capturedImageFileName: String = ""
    private val capturedPhotoName get() = "capturedImage$numOfImageMemo.jpg"
    /**
     * Counts the current image drafts; with 2 drafts, for example, capturedPhotoName gives
     * capturedImage2.jpg.
     */
    private val numOfImageMemo get() = imageMemoRepository.memoDrafts.size

    /**
     * Any openable image; the result comes back under REQUEST_CODE_PICK_PICTURE.
     */
    private fun selectPhotoImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        startActivityForResult(intent, REQUEST_CODE_PICK_PICTURE)
    }

    private fun takePhotoImage() {
        val intent = ImageCaptureHelper.createImageCaptureIntent(requireContext(), capturedImageFileName)

        // 撮影前の入力内容を infoRepository に退避する
        infoRepository.date = exchangeDateRepository.get()
        infoRepository.labelIds = labelIdsRepository.labelIds
        infoRepository.addDraft(textMemoRepository.get())
        infoRepository.drafts = imageMemoRepository.memoDrafts

        // Given this fragment and REQUEST_CODE_CAMERA_CAP, the code that the camera branch of
        // onActivityResult expects.
        PermissionRequestFragment.addCameraFragmentToTarget(intent, this, REQUEST_CODE_CAMERA_CAP)
    }
}
