package net.dorviria.component.onboarding.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.image4.EightImageLoader
import app.ocr.LegacyOCRResult
import app.onboarding.SaveOcrResultUseCase
import app.onboarding3.MailOcrViewFinder
import app.onboarding3.NameOcrViewFinder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import mycard.UserStatusFlags
import net.dorviria.R
import onboarding.profilecard.ProfileDataList

/**
 * Shows the name, company and mail read from the photographed card for the user to correct.
 * Each edit is saved back into the OCR result; register is enabled while the name and mail are
 * filled in and no field shows an error.
 */
class OcrConfirmPresenter internal constructor(
    view: View,
    view2: OCRConfirmView,
    private val ocrResultStore: ProfileDataList,
    val userStatusStore: UserStatusFlags,
    private val updateOCRResultUseCase: SaveOcrResultUseCase,
    private val eightImageLoader: EightImageLoader,
) : DisposableContainer by DisposableGroup() {

    interface OCRConfirmView {
        fun confirmImage()
        fun showKeyBoard(view: View)
        fun register()
    }

    @JvmField
    val activity: OCRConfirmView = view2

    val cardImage: Lazy<ImageView> = lazy { view.findViewById<ImageView>(R.id.activity_ocr_confirm_image) }

    internal val nameContainer = NameOcrViewFinder(view, this)()
    private val companyContainer = view.findViewById<View>(R.id.activity_ocr_confirm_company_container).apply {
        findViewById<android.widget.TextView>(R.id.part_ocr_confirm_edit_text_title)
            .setText(R.string.initial_registration_conductor_ocr_profile_company)
        // Only team members keep the company read from the card (OcrResultHandler blanks it for
        // everyone else), so only they see the company field.
        if (!userStatusStore.isEightTeamMember) visibility = View.GONE
    }
    internal val mailContainer = MailOcrViewFinder(view, this)()

    val nameEdit: EditText = nameContainer.findViewById(R.id.part_ocr_confirm_edit_text_edit)
    val companyEdit: EditText = companyContainer.findViewById(R.id.part_ocr_confirm_edit_text_edit)
    val mailEdit: EditText = mailContainer.findViewById(R.id.part_ocr_confirm_edit_text_edit)

    init {
        val result = ocrResultStore.value
        nameEdit.setText(result.name)
        companyEdit.setText(result.companyName)
        mailEdit.setText(result.mailAddress)

        nameContainer.findViewById<View>(R.id.part_ocr_confirm_edit_text_navi_icon)
            .setOnClickListener { activity.showKeyBoard(nameEdit) }
        companyContainer.findViewById<View>(R.id.part_ocr_confirm_edit_text_navi_icon)
            .setOnClickListener { activity.showKeyBoard(companyEdit) }
        mailContainer.findViewById<View>(R.id.part_ocr_confirm_edit_text_navi_icon)
            .setOnClickListener { activity.showKeyBoard(mailEdit) }

        cardImage.value.setOnClickListener { activity.confirmImage() }
        eightImageLoader.loadImage(result.imageFilePath, object : EightImageLoader.ImageListener {
            override fun onBitmapLoaded(bitmap: Bitmap?, isPlaceholder: Boolean) {
                if (bitmap == null) return
                // A portrait card swaps the image's width and height.
                if (bitmap.width < bitmap.height) {
                    val lp = cardImage.value.layoutParams
                    val w = lp.width
                    lp.width = lp.height
                    lp.height = w
                    cardImage.value.layoutParams = lp
                }
                cardImage.value.setImageBitmap(bitmap)
            }

            override fun onLoadFailed(e: Exception?) = Unit
        })

        // The mail error is set before the register check below reads it.
        mailEdit.textChanges().skipInitialValue()
            .subscribe(EmailErrorSetter(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()

        val registerButton = view.findViewById<View>(R.id.activity_ocr_confirm_register_button)
        registerButton.setOnClickListener { activity.register() }
        Observable.combineLatest(
            nameEdit.textChangeEvents().map(NonEmptyNoErrorFilter(this)),
            companyEdit.textChangeEvents().map(NoErrorFilter(this)),
            mailEdit.textChangeEvents().map(SubmitEnabledFilter(this)),
        ) { name, company, mail -> name && company && mail }
            .subscribe({ registerButton.isEnabled = it }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // Each edit is saved, so the stored result (shown in the register dialog) follows the fields.
        Observable.merge(nameEdit.textChanges(), companyEdit.textChanges(), mailEdit.textChanges())
            .skip(3)
            .subscribe({ save() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()
    }

    private fun save() {
        val current: LegacyOCRResult = ocrResultStore.value
        updateOCRResultUseCase.subscribe(
            current.copy(
                name = nameEdit.text.toString(),
                companyName = companyEdit.text.toString(),
                mailAddress = mailEdit.text.toString(),
            )
        )
    }
}
