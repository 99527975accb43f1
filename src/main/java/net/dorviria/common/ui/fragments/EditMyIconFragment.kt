/*
 * Runs one profile-image edit flow chosen by the Action in its arguments: camera capture, gallery
 * pick, or a delete confirmation dialog. Gallery images are re-encoded to a JPEG in the external
 * cache, while camera images are rotated under a progress dialog. Both then go to
 * CropImageActivity, which writes to temporaryProfileImage, and the cropped file goes to
 * updateProfilePhotoUseCase. Upload and delete outcomes come back as events from
 * useCaseDispatcher, matched to the use case by identity. The fragment shows a toast and removes
 * itself with finish().
 */
package net.dorviria.common.ui.fragments

import actionlog.ActionLogger
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.FileProvider
import app.card.DeleteProfilePhotoUseCase
import app.card.UpdateProfilePhotoUseCase
import app.cardimage.ImageCaptureHelper
import app.cardimage.ShowToastRunnable
import dagger.android.support.DaggerFragment
import intents.FeatureProvider
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import app.util4.ImageRotateTask
import app.util4.Preconditions
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DismissAction
import net.dorviria.common.ui.dialogs.FragmentToUnitMapper
import net.dorviria.common.ui.dialogs.ProgressDialogSupplier
import net.dorviria.ui.crop.CropImageActivity
import app.shape.Shape2
import usecase.ProgressType
import usecase.UseCase.UseCaseEvent
import usecase.UseCaseExecutor
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.toLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * プロフィール画像編集
 *
 * 以下の機能を受け持つ。
 * - カメラを起動して写真を撮る
 * - ギャラリーから写真を選択する
 * - 切り抜き
 * - プロフィール画像設定API
 * - プロフィール画像削除
 */
@StabilityInferred(parameters = 0)
class EditMyIconFragment :
        DaggerFragment(),
        AlertDialogFragment.DialogCallbacks,
        DisposableContainer by DisposableGroup() {

    /**
     * The request codes tell apart the three activities whose results come back to
     * onActivityResult.
     */
    companion object {
        private const val DIALOG_TAG_DELETE_PROFILE_IMAGE = "DIALOG_TAG_DELETE_PROFILE_IMAGE"
        private const val STATE_FILE = "STATE_FILE"

        private const val REQUEST_CODE_PICK_PICTURE = 0
        private const val REQUEST_CODE_CROP_IMAGE = 1
        private const val REQUEST_CODE_CAMERA_CAP = 3

        /**
         * Arguments key that must hold an Action on first creation, since onCreate casts it
         * without a null check.
         */
        private const val RECEIVE_KEY_ACTION = "RECEIVE_KEY_ACTION"
        /**
         * 編集アクション
         */
        enum class Action {
            OPEN_CAMERA, // カメラを開く
            SELECT_PHOTO_IMAGE, // ギャラリーから選択する
            DELETE_ICON // アイコンを削除する
        }
    }

    /**
     * Crop output file, set by startCrop just before the crop activity is launched and read when
     * the crop result arrives; kept across recreation under STATE_FILE.
     */
    private var temporaryProfileImage: File? = null

    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var updateProfilePhotoUseCase: UpdateProfilePhotoUseCase
    @Inject
    lateinit var deleteProfilePhotoUseCase: DeleteProfilePhotoUseCase
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restoring happens before the event subscriptions, so a crop result delivered after
        // recreation still finds the output file.
        if (savedInstanceState != null) {
            // 回転時などのために切り抜くテンポラリーファイルを復旧
            (savedInstanceState.getSerializable(STATE_FILE) as? File)?.let {
                temporaryProfileImage = it
            }
        }

        // プロフィール画像設定者のイベントをsubscribe
        toLiveData(this, useCaseDispatcher.events)
                .filter { event: UseCaseEvent -> event.useCase === updateProfilePhotoUseCase && (event is UseCaseEvent.SuccessEvent<*> || event is UseCaseEvent.ErrorEvent) }
                .subscribe(
                    { event: UseCaseEvent ->
                        when (event) {
                            is UseCaseEvent.SuccessEvent<*> -> {
                                // Only the upload success branch writes to the action log; errors
                                // only show a toast.
                                actionLogger.logIndex(999005203)
                                // A detached fragment has no activity, so the toast is skipped but
                                // finish() below still runs; posting to the main looper lets the
                                // toast run on the main thread whatever thread delivered the
                                // event.
                                activity?.let { context ->
                                    val toastText = context.getString(R.string.initial_registration_conductor_profile_setting_facial_photograph_setting_toast)
                                    Handler(Looper.getMainLooper()).post(ShowToastRunnable(context, toastText, Toast.LENGTH_SHORT))
                                }
                            }

                            is UseCaseEvent.ErrorEvent -> {
                                activity?.let { context ->
                                    val toastText = context.getString(R.string.profile_item_profile_photo_setting_toast_error)
                                    Handler(Looper.getMainLooper()).post(ShowToastRunnable(context, toastText, Toast.LENGTH_SHORT))
                                }
                            }
                            else -> {}
                        }

                        // The filter passes only success and error events, so every upload outcome
                        // ends the fragment.
                        finish()
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
                .autoDispose()

        // プロフィール画像削除者のイベントをsubscribe
        toLiveData(this, useCaseDispatcher.events)
                .filter { event: UseCaseEvent -> event.useCase === deleteProfilePhotoUseCase && (event is UseCaseEvent.SuccessEvent<*> || event is UseCaseEvent.ErrorEvent) }
                .subscribe(
                    { event: UseCaseEvent ->
                        when (event) {
                            is UseCaseEvent.SuccessEvent<*> -> {
                                // Delete errors pass the filter but fall to the empty else branch,
                                // so they show no toast and only finish.
                                activity?.let { context ->
                                    val toastText = context.getString(R.string.profile_item_profile_photo_setting_toast)
                                    Handler(Looper.getMainLooper()).post(ShowToastRunnable(context, toastText, Toast.LENGTH_SHORT))
                                }
                            }
                            else -> {}
                        }

                        finish()
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
                .autoDispose()


        // 引数処理
        if (savedInstanceState == null) {
            // Only on first creation, so a rotation does not start the camera, gallery or dialog a
            // second time.
            val arguments = arguments
            Preconditions.requireNonNullValue(arguments)
            when (arguments!!.getSerializable(RECEIVE_KEY_ACTION) as Action) {
                Action.OPEN_CAMERA -> openCamera()
                Action.SELECT_PHOTO_IMAGE -> selectPhotoImage()
                Action.DELETE_ICON -> deletePhotoImage()
            }
        }
    }

    /**
     * dispose() runs on the DisposableGroup delegate, the same container the autoDispose() calls
     * in this class use.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Deletion starts only from the positive button of the dialog shown under
     * DIALOG_TAG_DELETE_PROFILE_IMAGE.
     */
    override fun onDialogClicked(tag: String?, requestCode: Bundle?, whichButton: Int, fromInside: Boolean) {
        if (tag == DIALOG_TAG_DELETE_PROFILE_IMAGE && whichButton == DialogInterface.BUTTON_POSITIVE) {
            deleteProfileImage()
        }
    }

    /**
     * Cancelling the delete dialog removes this fragment.
     */
    override fun onDialogCancelled(tag: String?, requestCode: Bundle?) {
        finish()
    }

    /**
     * The File is stored as a Serializable and is null if no crop has started yet.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(STATE_FILE, temporaryProfileImage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For all three request codes, any result other than RESULT_OK returns here without
        // further handling.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_PICK_PICTURE -> {
                // ギャラリーからの画像処理
                val filePath = data?.data?.let { copyImageUriToCache(it) }
                if (filePath == null || !startCrop(filePath)) {
                    finish()
                }
            }
            REQUEST_CODE_CROP_IMAGE -> {
                // 切り抜き後の画像処理
                if (data != null) {
                    // The crop activity wrote into the provider Uri of temporaryProfileImage, but
                    // the upload is given a plain file Uri for that same file.
                    val resultFilePath = Uri.fromFile(temporaryProfileImage)
                    setProfileImage(resultFilePath)
                }
            }
            REQUEST_CODE_CAMERA_CAP -> {
                // カメラ撮影後の画像処理
                val resultUri = ImageCaptureHelper.revokeAndGetUri(requireContext(), "capturedImage.jpg")

                // The progress dialog is the resource of Observable.using and DismissAction closes
                // it when the stream ends. The rotation runs on the computation scheduler. On
                // error the fragment finishes; on completion cropping starts, and the fragment
                // finishes if cropping cannot start.
                Observable.using(ProgressDialogSupplier(parentFragmentManager, getString(R.string.profile_item_profile_photo_setting_cropping_progress_dialog)), FragmentToUnitMapper, DismissAction).flatMap(
                        { _: Unit ->
                            Observable.create(ImageRotateTask(2000F, requireActivity().applicationContext, resultUri))
                        }, Integer.MAX_VALUE
                )
                        .subscribeOn(Schedulers.computation())
                        .subscribe(
                            { },
                            { finish() },
                            { if (!startCrop(resultUri)) finish() }
                        )
                        .autoDispose()
            }
        }
    }

    /**
     * 画像をキャッシュ領域にJPEGとしてコピーし、そのUriを返す
     */
    private fun copyImageUriToCache(uri: Uri): Uri? {
        // The stream is null when there is no context, so the decode below is skipped and null is
        // returned.
        val ins = context?.contentResolver?.openInputStream(uri)

        // A missing context leaves the stream null, so nothing is decoded and null is returned.
        val bmp = ins?.use { BitmapFactory.decodeStream(BufferedInputStream(it)) } ?: return null

        // The fixed name means each gallery pick overwrites the previous copy.
        val file = makeCacheFile("copyImage") ?: return null

        val stream = FileOutputStream(file)
        // Quality 100 keeps the re-encoded JPEG as close to the decoded bitmap as JPEG allows.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.flush()
        stream.close()

        // The crop activity receives this FileProvider Uri rather than the original content Uri.
        return makeCacheUri(file)
    }

    /**
     * 切り抜きをする
     */
    private fun startCrop(uri: Uri?): Boolean {
        // A fixed name, so each crop reuses and overwrites the same cache file.
        val file = makeCacheFile("tmp.jpg") ?: return false

        // Set before launching, because the crop result handler reads this field to locate the
        // output.
        temporaryProfileImage = file
        val outputUri = makeCacheUri(file)

        // The crop Intent is built from the context of activityIntentResolver.qrScanFeature.
        val qrScanFeature = activityIntentResolver.qrScanFeature
        val intent = Intent(qrScanFeature.context, CropImageActivity::class.java)
                .setData(uri)
                .putExtra("outputX", 300)
                .putExtra("outputY", 300)
                .putExtra("aspectX", 10)
                .putExtra("aspectY", 10)
                .putExtra("scale", true)
                .putExtra("shape", Shape2.OVAL)
                .putExtra("noFaceDetection", true)
                .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                .putExtra("outputFormat", "JPEG")

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)

        // Returns false only when the cache file cannot be made; once launched, the outcome comes
        // back through onActivityResult.
        return true
    }

    /**
     * プロフィール画像削除
     */
    private fun deletePhotoImage() {
        // Setting this fragment as target and using the tag lets onDialogClicked and
        // onDialogCancelled pick out this dialog.
        AlertDialogFragment
                .Builder().apply {
                    title = getString(R.string.profile_item_profile_photo_delete_dialog_title)
                    messageId = R.string.profile_item_profile_photo_delete_dialog_description
                    positiveTextId = R.string.common_action_delete
                    negativeTextId = R.string.common_action_cancel
                    targetFragment = this@EditMyIconFragment
                    requestCode = 0
                }
                .build()
                .show(
                    parentFragmentManager,
                    DIALOG_TAG_DELETE_PROFILE_IMAGE
                )
    }

    /**
     * プロフィール画像を削除
     */
    private fun deleteProfileImage() {
        // The outcome arrives through the delete event subscription made in onCreate.
        deleteProfilePhotoUseCase.executeWithProgress(ProgressType.DELAYED)
    }

    /**
     * プロフィール画像をアップロード
     */
    private fun setProfileImage(resultFilePath: Uri) {
        // The outcome arrives through the upload event subscription made in onCreate, which toasts
        // and finishes.
        updateProfilePhotoUseCase.subscribeWithProgress(resultFilePath, ProgressType.DELAYED)
    }

    private fun selectPhotoImage() {
        // Any image MIME type is accepted, and CATEGORY_OPENABLE asks for content that
        // openInputStream in copyImageUriToCache can read.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_CODE_PICK_PICTURE)
    }

    private fun openCamera() {
        val intent = ImageCaptureHelper.createImageCaptureIntent(requireContext(), "capturedImage.jpg")

        // The capture intent is handed to PermissionRequestFragment along with this fragment and
        // REQUEST_CODE_CAMERA_CAP, so the result can be matched in onActivityResult.
        PermissionRequestFragment.addCameraFragmentToTarget(
            intent,
            this,
            REQUEST_CODE_CAMERA_CAP
        )
    }

    /**
     * Returns the identifier from commit(), which schedules the removal rather than performing it
     * at once.
     */
    fun finish(): Int {
        // このフラグメントを削除
        val fragmentManager = parentFragmentManager
        return fragmentManager.beginTransaction().remove(this).commit()
    }

    private fun makeCacheFile(fileName: String): File? {
        // The directory is profileImage under the external cache directory, and all temporary
        // images in this class share it.
        val directory = File(requireActivity().externalCacheDir, "/profileImage")

        // If the directory can neither be found nor created, an error toast is shown and null is
        // returned; callers then finish or return false.
        if (!directory.exists() && !directory.mkdirs()) {
            val context = requireActivity()
            val toastText = context.getString(R.string.profile_item_profile_photo_setting_toast_error)
            Handler(Looper.getMainLooper()).post(ShowToastRunnable(context, toastText, Toast.LENGTH_SHORT))
            return null
        }
        return File(directory, fileName)
    }

    private fun makeCacheUri(file: File): Uri {
        // The authority is the package name plus ".provider", and it must match a FileProvider
        // declared with that authority.
        return FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".provider",
                file
        )
    }
}
