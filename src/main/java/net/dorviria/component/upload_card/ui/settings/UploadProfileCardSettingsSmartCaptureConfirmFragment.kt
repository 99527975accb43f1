/*
 * Confirms a captured profile-card photo: it shows the image, and the user either accepts it or
 * retakes it. The image path comes from the first photo-store update, mapped through the store. OK
 * records CURRENT_MAIN as the setting kind before it opens the next fragment; cancel asks for a
 * new capture.
 */
package net.dorviria.component.upload_card.ui.settings

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import base.app.data.card.ProfileCardSettingKind
import base.app.data.source.photo.PhotoDataStore
import base.app.feature.uploadcard.domain.usecase.setting.UpdateProfileCardSettingKindUseCase
import base.app.feature.uploadcard.presentation.action.SetActionBarTitleAction
import base.app.feature.uploadcard.presentation.action.SmartCaptureAction
import base.app.rx.lifecycle.dispose.AutoDisposable
import base.app.rx.lifecycle.dispose.AutoDisposeDelegate
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.dorviria.R

class UploadProfileCardSettingsSmartCaptureConfirmFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {
    companion object {
        @JvmStatic
        fun newInstance() = UploadProfileCardSettingsSmartCaptureConfirmFragment()
    }

    @Inject
    lateinit var action: SmartCaptureAction

    @Inject
    lateinit var photoDataStore: PhotoDataStore

    @Inject
    lateinit var setActionBarTitleActionAction: SetActionBarTitleAction

    @Inject
    lateinit var updateProfileCardSettingKindUseCase: UpdateProfileCardSettingKindUseCase

    /**
     * A sample size of 4 decodes a 4000×3000 file as 1000×750, which is one sixteenth of the
     * pixels.
     */
    private fun View.setImageByFilePath(filePath: String) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inSampleSize = 4
        options.inJustDecodeBounds = false
        val bmp = BitmapFactory.decodeFile(filePath, options)
        val imageView = findViewById<ImageView>(R.id.card_image)
        imageView.setImageBitmap(bmp)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_upload_profile_card_settings_smart_capture_confirm, container, false)
        val okButton = view.findViewById<Button>(R.id.ok_button)
        val cancelButton = view.findViewById<TextView>(R.id.cancel_button)

        // The toolbar title is set each time the view is created.
        setActionBarTitleActionAction.setActionBarTitle(R.string.common_action_confirmation)

        okButton.setOnClickListener {
            // The kind is updated before navigating, so the next fragment sees CURRENT_MAIN.
            updateProfileCardSettingKindUseCase.update(ProfileCardSettingKind.CURRENT_MAIN)
            action.openSecondCurrentFragment()
        }

        cancelButton.setOnClickListener {
            action.captureRetry()
        }

        // Only the first update is used; a null path throws IllegalStateException, which reaches
        // the ignored error argument and leaves the image empty.
        photoDataStore
            .updates()
            .map { z1.m.l.r(photoDataStore)?.originalPath ?: throw IllegalStateException() }
            .firstOrError()
            .subscribe { filePath, _ ->
                view.setImageByFilePath(filePath)
            }
            .autoDispose()

        return view
    }
}
