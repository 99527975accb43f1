/*
 * Edits the text fields and career dates of one business card, keeps the edited copy in a shared
 * store, and submits it. onCreate seeds the store, either by loading the card or by restoring a
 * saved copy, and binds the form once, when the store first holds a value. Every later keystroke
 * rebuilds a full EditingCardInfo from all fields and writes it back to the store. The done menu
 * item sends the store's current value to the save use case for the card kind. A success event
 * from a save or delete finishes the screen with RESULT_OK, and a save error shows an alert.
 * Dialog results come back through callbacks and are routed by their string keys.
 */
package net.dorviria.component.personDetail.ui.editCardInfo

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import anim.flip.FlipAnimation
import app.actionlog.ActionLogger
import app.cardimage.ShowToastRunnable
import app.cardimage.isSuccess
import app.cardimage.setActionBarTitleRes
import app.cardimage.setVisibleOrGone
import app.cardimage.toStateSource
import app.image2.PersonContactUpdateUseCase
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.PlaceholderImageCallback
import app.person2.PhoneNumberType
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.toLiveData
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.button.MaterialButton
import dagger.android.support.DaggerAppCompatActivity
import editcard.CardEditRepository
import editcard.CareerDateFromUseCase
import editcard.CareerDateToUseCase
import editcard.EditingCardInfoSaveUseCase
import editcard.EditingCardInfoSubmitter
import intents.FeatureProvider
import java.util.Calendar
import javax.inject.Inject
import json.formatDate
import json.isJapaneseLocale
import net.dorviria.R
import editcard.EditingCardDiffUseCase as UpdateMyCardUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DatePickerDialogFragment
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImageUrlFactory
import career.model.ProfileScope as EditCardKind
import net.dorviria.domain.card.EditingCardInfo
import career.model.AuthAction as Reason
import net.dorviria.domain.onboarding.CareerDate
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.ui.editCard.CardImageRotateActivity
import observable.store.StateSource
import option.NoneOption
import option.Option
import option.SomeOption
import enums.CardSide
import enums.ImageFilter
import enums.ImageSize
import enums.UserRelation
import usecase.ProgressType
import usecase.UseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import com.jakewharton.rxbinding4.widget.textChanges

/**
 * Subscriptions are collected through the delegated DisposableGroup by autoDispose and released
 * together in onDestroy. The activity also receives the date-picker and alert-dialog results it
 * opens.
 */
class EditCardInfoActivity: DaggerAppCompatActivity(), DatePickerDialogFragment.Callbacks, AlertDialogFragment.DialogCallbacks, DisposableContainer by DisposableGroup() {

    /**
     * The card id must come from the intent built by createIntent; if the extra is missing, the
     * first access throws.
     */
    internal val cardId: CardId by lazy {
        intent.getParcelableExtra<CardId>(RECEIVE_KEY_CARD_ID)!!
    }
    /**
     * Like reason below, this is a cast of a serializable extra, so a missing or wrong extra fails
     * on first access rather than at launch.
     */
    private val editCardKind: EditCardKind by lazy { intent.getSerializableExtra(RECEIVE_KEY_EDIT_CARD_KIND) as EditCardKind }
    private val reason: Reason by lazy { intent.getSerializableExtra(RECEIVE_KEY_REASON) as Reason }

    @Inject
    lateinit var eightImageLoader: EightImageLoader
    @Inject
    lateinit var updateCardInfoStorageUseCase: EditingCardInfoSaveUseCase
    @Inject
    lateinit var updateFriendCardUseCase: EditingCardInfoSubmitter
    @Inject
    lateinit var updateMyCardUseCase: UpdateMyCardUseCase
    @Inject
    lateinit var updateEditingCareerFromDateUseCase: CareerDateFromUseCase
    @Inject
    lateinit var updateEditingCareerToDateUseCase: CareerDateToUseCase
    /**
     * Holds the card info being edited: NoneOption until it is seeded, then SomeOption. It is read
     * by createCardInfo, by submission, by image loading and by onSaveInstanceState.
     */
    @Inject
    lateinit var editingCardInfoStore: StateSource<Option<EditingCardInfo>>
    /**
     * Subscribed once per fresh start, with the card id and edit kind, to seed the store.
     */
    @Inject
    lateinit var initializeCardInfoStorageUseCase: CardEditRepository
    /**
     * Used here only to delete the person behind a friend card; its success event shows a toast
     * and finishes.
     */
    @Inject
    lateinit var deleteCardUseCase: PersonContactUpdateUseCase
    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * All views are looked up lazily, so they are valid only after setContentView has run in
     * onCreate.
     */
    internal val reverseButton: ImageView by lazy { findViewById<ImageView>(R.id.card_edit_image_reverse) }
    internal val frontCardImageView: PhotoView by lazy { findViewById<PhotoView>(R.id.card_edit_image_front) }
    internal val backCardImageView: PhotoView by lazy { findViewById<PhotoView>(R.id.card_edit_image_back) }
    internal val nameReadingLabelTextView: TextView by lazy { findViewById<TextView>(R.id.card_name_reading_label) }
    internal val nameEditText: EditText by lazy { findViewById<EditText>(R.id.card_name_edit) }
    internal val nameReadingEditText: EditText by lazy { findViewById<EditText>(R.id.card_name_reading_edit) }
    internal val companyNameReadingLabelTextView: TextView by lazy { findViewById<TextView>(R.id.card_company_reading_label) }
    internal val companyNameEditText: EditText by lazy { findViewById<EditText>(R.id.card_company_edit) }
    internal val companyNameReadingEditText: EditText by lazy { findViewById<EditText>(R.id.card_company_reading_edit) }
    private val departmentEditText: EditText by lazy { findViewById<EditText>(R.id.card_department_edit) }
    internal val titleEditText: EditText by lazy { findViewById<EditText>(R.id.card_title_edit) }
    private val mailEditText: EditText by lazy { findViewById<EditText>(R.id.card_mail_edit) }
    private val companyPhoneNumberEditText: EditText by lazy { findViewById<EditText>(R.id.card_tel1_edit) }
    internal val departmentPhoneNumberEditText: EditText by lazy { findViewById<EditText>(R.id.card_tel2_edit) }
    internal val directPhoneNumberEditText: EditText by lazy { findViewById<EditText>(R.id.card_tel3_edit) }
    private val companyFaxNumberEditText: EditText by lazy { findViewById<EditText>(R.id.card_tel4_edit) }
    internal val phoneNumberEditText: EditText by lazy { findViewById<EditText>(R.id.card_tel5_edit) }
    internal val postCodeEditText: EditText by lazy { findViewById<EditText>(R.id.card_postal_edit) }
    internal val addressEditText: EditText by lazy { findViewById<EditText>(R.id.card_address_edit) }
    internal val urlEditText: EditText by lazy { findViewById<EditText>(R.id.card_url_edit) }
    internal val careerFromEditText: EditText by lazy { findViewById<EditText>(R.id.card_carrier_from_edit) }
    private val careerToEditText: EditText by lazy { findViewById<EditText>(R.id.card_carrier_to_edit) }
    internal val rotateButton: TextView by lazy { findViewById<TextView>(R.id.activity_card_edit_rotate_button) }
    internal val deleteButton: MaterialButton by lazy { findViewById<MaterialButton>(R.id.deleteButton) }

    /**
     * The text fields bound by bindCardInfo, in binding order. They are watched for edits and
     * checked for errors by isNoInputError. The career date fields are not in this list.
     */
    private val editTexts: ArrayList<EditText> = ArrayList()

    /**
     * The order matters: the store observer is attached before the store is seeded, and the views
     * are configured after the layout is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_card_edit_info_layout)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        setActionBarTitleRes(supportActionBar, true, R.string.profile_item_card_info_title)

        // setFocus reads the reason extra and may move focus to the mail field.
        setFocus()

        // Only the first non-empty value binds the form. Later store updates, caused by typing, do
        // not rebind it, so they never reset the fields or add subscriptions. The NoneOption
        // branch is there only to complete the when.
        editingCardInfoStore.observe().filter { it is SomeOption }.take(1)
            .subscribe({
                when (it) {
                    NoneOption -> {}
                    is SomeOption -> {
                        bindCardInfo(it.value)
                        loadCardImage()
                    }
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // On a fresh start, or when no copy was saved, the editing info is loaded for this card.
        // After recreation the copy saved in onSaveInstanceState is pushed back into the store
        // instead, so unsaved edits survive.
        if (savedInstanceState?.getParcelable<EditingCardInfo>(KEY_CARD_INFO) == null) {
            initializeCardInfoStorageUseCase.subscribe(cardId, editCardKind)
        } else {
            // KEY_CARD_INFO is present here, as checked above.
            val state = savedInstanceState.getParcelable<EditingCardInfo>(KEY_CARD_INFO)!!
            updateCardInfoStorageUseCase.subscribe(state)
        }

        // Success from either save use case or the delete use case closes the screen the same way.
        val updateEvents = Observable.mergeArray(
            updateFriendCardUseCase.toStateSource().toObservable(),
            updateMyCardUseCase.toStateSource().toObservable(),
            deleteCardUseCase.toStateSource().toObservable()
        )
        // The events are filtered to successes and cast to SuccessEvent. The branch is then chosen
        // by the type of the use case that produced them.
        toLiveData(this, updateEvents)
            .filter { isSuccess(it) }
            .map(Functions.castFunction(UseCase.UseCaseEvent.SuccessEvent::class.java))
            .subscribe({
                when (it.useCase) {
                    is UpdateMyCardUseCase -> {
                        actionLogger.logIndex(163050010)
                        // The result says which part of the card changed, and showToastOrUnit
                        // decides from it whether to show a toast.
                        val diff = it.result as UpdateMyCardUseCase.Result
                        showToastOrUnit(diff.diff)
                    }
                    is EditingCardInfoSubmitter -> {
                        // 何もしなくてよい
                    }
                    is PersonContactUpdateUseCase -> {
                        // 現状ここに来ると削除に成功しているだけ
                        val toastMessage = getString(R.string.people_details_nouser_card_date_edit_delete_toast)
                        // The toast is posted through a Handler on the main looper instead of
                        // being shown inline.
                        Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, toastMessage, Toast.LENGTH_SHORT))
                    }
                }
                // Every success branch reaches this line, the submitter one included, so the
                // caller always receives RESULT_OK.
                finishOK()
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // Only the two save use cases are watched for errors. A failed delete does not show this
        // alert.
        val saveEvents = Observable.merge(
            updateFriendCardUseCase.toStateSource().toObservable(),
            updateMyCardUseCase.toStateSource().toObservable()
        )
        toLiveData(this, saveEvents)
            .filter { it is UseCase.UseCaseEvent.ErrorEvent }
            .subscribe({
                showErrorAlert()
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // The reading fields are hidden outside Japanese locales. They stay in editTexts and are
        // still read by createCardInfo.
        nameReadingLabelTextView.setVisibleOrGone(isJapaneseLocale())
        nameReadingEditText.setVisibleOrGone(isJapaneseLocale())
        companyNameReadingLabelTextView.setVisibleOrGone(isJapaneseLocale())
        companyNameReadingEditText.setVisibleOrGone(isJapaneseLocale())

        rotateButton.setOnClickListener { showRotateAlert() }
        // Deletion is offered only for a friend's card.
        deleteButton.setVisibleOrGone(editCardKind == EditCardKind.FRIEND)
        deleteButton.setOnClickListener { showDeleteAlert() }
        reverseButton.setOnClickListener {
            onClickReverse()
        }
    }

    /**
     * Nothing is stored while the store is empty. In that case onCreate falls back to loading the
     * card again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Read back at restore time. Nothing is saved while the store holds no value yet.
        editingCardInfoStore.value.getOrNull()?.let { outState.putParcelable(KEY_CARD_INFO, it) }
    }

    /**
     * Fills the fields from info and registers them in editTexts. Clearing the list first keeps a
     * repeated bind from listing the same view twice.
     */
    private fun bindCardInfo(info: EditingCardInfo) {
        editTexts.clear()

        setEditText(nameEditText, info.name)
        setEditText(nameReadingEditText, info.nameReading)
        setEditText(companyNameEditText, info.companyName)
        setEditText(companyNameReadingEditText, info.companyNameReading)
        setEditText(departmentEditText, info.department)
        setEditText(titleEditText, info.title)
        setEditText(mailEditText, info.mail)
        setEditText(companyPhoneNumberEditText, info.companyPhoneNumber.number)
        setEditText(departmentPhoneNumberEditText, info.departmentPhoneNumber.number)
        setEditText(directPhoneNumberEditText, info.directPhoneNumber.number)
        setEditText(companyFaxNumberEditText, info.companyFaxNumber.number)
        setEditText(phoneNumberEditText, info.phoneNumber.number)
        setEditText(postCodeEditText, info.postCode)
        setEditText(addressEditText, info.address)
        setEditText(urlEditText, info.url)

        // textChanges emits the current text when subscribed, so skip(1) drops that first
        // emission. Without it, binding would immediately write the store back once per field.
        // After that, each edit in any field rebuilds and saves the whole card.
        for (editText in editTexts) {
            editText.textChanges()
                    .skip(1L)
                    .subscribe({
                        updateCardInfoStorageUseCase.subscribe(createCardInfo())
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                    .autoDispose()
        }

        // The career dates are shown as formatted text. They change only through the date pickers,
        // never by typing.
        careerFromEditText.setText(info.dateFrom.formatForCard(this))
        careerToEditText.setText(info.dateTo.formatForCard(this))

        val carrierLayout = findViewById<View>(R.id.card_carrier_date_layout)

        // Career dates are editable only on your own profile. Each picker opens on the date from
        // the info that was bound, and its dialog key tells the callback which end of the range
        // was picked.
        when (editCardKind) {
            EditCardKind.MY_PROFILE -> {
                carrierLayout.visibility = View.VISIBLE
                careerFromEditText.setOnClickListener {
                    DatePickerDialogFragment.createFromDate(info.dateFrom.toDate())
                            .show(supportFragmentManager, DIALOG_KEY_DATE_PICKER_FROM)
                }
                careerToEditText.setOnClickListener {
                    DatePickerDialogFragment.createFromDate(info.dateTo.toDate())
                            .show(supportFragmentManager, DIALOG_KEY_DATE_PICKER_TO)
                }
            }
            EditCardKind.FRIEND -> {
                carrierLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Takes personId and both career dates from the store and everything else from the views.
     * getOrThrow throws if the store is empty, which cannot happen here because its only callers
     * are the change watchers created after a bind.
     */
    private fun createCardInfo(): EditingCardInfo {
        val editingCardInfo: EditingCardInfo = editingCardInfoStore.value.getOrThrow()
        return EditingCardInfo(
            editingCardInfo.personId,
            nameEditText.text.toString(),
            nameReadingEditText.text.toString(),
            companyNameEditText.text.toString(),
            companyNameReadingEditText.text.toString(),
            departmentEditText.text.toString(),
            titleEditText.text.toString(),
            mailEditText.text.toString(),
            PhoneNumber(PhoneNumberType.COMPANY, companyPhoneNumberEditText.text.toString()),
            PhoneNumber(PhoneNumberType.DEPARTMENT, departmentPhoneNumberEditText.text.toString()),
            // titlePhoneNumber has no field; it takes the company number, as EditCardCallable does.
            PhoneNumber(PhoneNumberType.COMPANY, companyPhoneNumberEditText.text.toString()),
            PhoneNumber(PhoneNumberType.DIRECT, directPhoneNumberEditText.text.toString()),
            PhoneNumber(PhoneNumberType.COMPANY, companyFaxNumberEditText.text.toString()),
            PhoneNumber(PhoneNumberType.MOBILE, phoneNumberEditText.text.toString()),
            postCodeEditText.text.toString(),
            addressEditText.text.toString(),
            urlEditText.text.toString(),
            editingCardInfo.dateFrom,
            editingCardInfo.dateTo
        )
    }

    /**
     * A missing args bundle means there is no date, so the pick is ignored.
     */
    override fun onDatePickerDialogClicked(key: String?, args: Bundle?, dateType: Int) {
        if (args == null) return

        val year = args.getInt("year", DEFAULT_YEAR)
        // Picker months are zero-based, but CareerDate is one-based. A picked month 0 becomes 1.
        // With no keys present, the result is January 1 of the year in DEFAULT_YEAR.
        val month = args.getInt("month", DEFAULT_MONTH) + 1
        val day = args.getInt("day", DEFAULT_DAY)
        val date = CareerDate(year, month, day)

        // The range is checked against the store, not the text fields. A To date earlier than the
        // stored From, or a From date later than the stored To, shows the error alert and saves
        // nothing. For example, picking March as To when From is April of the same year is
        // rejected. Equal dates pass because after is strict. An empty store skips the check.
        if (key == DIALOG_KEY_DATE_PICKER_FROM || key == DIALOG_KEY_DATE_PICKER_TO) {
            val info = editingCardInfoStore.value.getOrNull()
            if (info != null) {
                if (key == DIALOG_KEY_DATE_PICKER_TO) {
                    if (info.dateFrom.toDate() != null && info.dateFrom.toDate()!!.after(date.toDate())) {
                        showDateErrorAlert()
                        return
                    }

                } else if (key == DIALOG_KEY_DATE_PICKER_FROM) {
                    if (info.dateTo.toDate() != null && date.toDate()!!.after(info.dateTo.toDate())) {
                        showDateErrorAlert()
                        return
                    }
                }
            }
            // The field text is updated directly, because bindCardInfo does not run again after
            // the first bind. The use case then stores the new date.
            if (key == DIALOG_KEY_DATE_PICKER_TO) {
                val formatDateString = formatDate(date.toDate()!!, this)
                careerToEditText.setText(formatDateString)
                updateEditingCareerToDateUseCase.subscribe(date)

            } else if (key == DIALOG_KEY_DATE_PICKER_FROM) {
                val formatDateString = formatDate(date.toDate()!!, this)
                careerFromEditText.setText(formatDateString)
                updateEditingCareerFromDateUseCase.subscribe(date)
            }
        }
    }

    override fun onDatePickerDialogCancelled(key: String?, args: Bundle?) {
        // Do nothing
    }

    /**
     * For the image menu, which is the list index: 0 opens both sides full screen, 1 rotates the
     * front, and 2 rotates the back. For the delete confirmation, which is the pressed button.
     */
    override fun onDialogClicked(key: String?, args: Bundle?, which: Int, isChecked: Boolean) {
        if (key == DIALOG_KEY_TAP_IMAGE) {
            val editingCardInfo: EditingCardInfo = editingCardInfoStore.value.getOrThrow()
            when (which) {
                0 -> {
                    // カード画像全画面表示
                    val cardImageUrlFactory = when (editCardKind) {
                        EditCardKind.MY_PROFILE -> CardImageUrlFactory.MyCardImageSource.DEFAULT
                        EditCardKind.FRIEND -> CardImageUrlFactory.PersonalCardImageSource(PersonId(editingCardInfo.personId.value))
                    }
                    // Full screen uses LARGE images, while the form itself loads MEDIUM ones in
                    // loadCardImage.
                    val frontUrl = cardImageUrlFactory.createUrl(cardId, CardSide.FRONT, ImageSize.LARGE, ImageFilter.NONE, true)
                    val backUrl = cardImageUrlFactory.createUrl(cardId, CardSide.BACK, ImageSize.LARGE, ImageFilter.NONE, false)
                    startActivity(activityIntentResolver.backgroundFeature.createIntent(frontUrl, backUrl))
                }
                1, 2 -> {
                    val side = if (which == 1) CardSide.FRONT else CardSide.BACK
                    val activityIntents = activityIntentResolver.qrScanFeature
                    val personKind = toPersonKind(editCardKind)
                    // The rotate screen takes a card kind, so the person relation from
                    // toPersonKind is mapped to one.
                    val cardKind = when (personKind) {
                        UserRelation.ME -> Card.CardKind.Profile
                        UserRelation.EIGHT_USER -> Card.CardKind.Eight
                        UserRelation.FRIEND -> Card.CardKind.Friend
                    }
                    // The request code tells onActivityResult to reload the images after rotation.
                    startActivityForResult(
                        CardImageRotateActivity.newIntent(
                            activityIntents.context,
                            side,
                            cardKind,
                            cardId.value,
                            editingCardInfo.personId.value
                        ),
                        RESULT_CODE_CARD_IMAGE_ROTATE_ACTIVITY
                    )
                }
            }

        } else if (key == DIALOG_KEY_CONFIRM_DELETE) {
            // Only the positive button deletes. Cancel or negative does nothing.
            if (which != DialogInterface.BUTTON_POSITIVE) {
                return
            }

            val storage = editingCardInfoStore.value.getOrThrow()
            // The delete works by the person id held in the store. Its success arrives through
            // updateEvents, which shows a toast and finishes.
            deleteCardUseCase.subscribeWithProgress(storage.personId, false, ProgressType.DELAYED, true)
        }
    }

    override fun onDialogCancelled(key: String?, args: Bundle?) {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Done stays disabled while any registered text field has an error set on it.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_done)?.isEnabled = isNoInputError()
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Home cancels with RESULT_CANCELED. Done does not finish the screen itself; it only starts
     * the save, and the success or error subscriptions in onCreate handle the outcome.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result = when (item.itemId) {
            android.R.id.home -> true.also {
                setResult(RESULT_CANCELED)
                finish()
            }
            R.id.menu_done -> {
                when(editCardKind) {
                    EditCardKind.MY_PROFILE -> {
                        // Saving your own card also passes the reason, which showToastOrUnit uses
                        // afterwards.
                        updateMyCardUseCase.subscribeWithProgress(
                            cardId,
                            editingCardInfoStore.value.getOrThrow(),
                            reason,
                            ProgressType.DELAYED,
                            true
                        )
                    }
                    EditCardKind.FRIEND -> {
                        updateFriendCardUseCase.subscribeWithProgress(
                            cardId,
                            editingCardInfoStore.value.getOrThrow(),
                            ProgressType.DELAYED,
                            true
                        )
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

        return result
    }

    /**
     * Releases every subscription registered with autoDispose, including the field watchers.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * The rotate screen's result code is not checked, so the images are reloaded whenever that
     * screen returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_CODE_CARD_IMAGE_ROTATE_ACTIVITY) {
            loadCardImage()
        }
    }

    /**
     * Binding the text and registering the view together keeps editTexts in step with what
     * bindCardInfo filled.
     */
    private fun setEditText(editText: EditText, text: String?) {
        editText.setText(text)
        editTexts.add(editText)
    }

    /**
     * If the front is visible, the flip runs forward from front to back. Otherwise the views are
     * swapped and the animation runs backward. The pivot is the center of the back image view.
     */
    internal fun onClickReverse() {
        val clockwise = frontCardImageView.visibility == View.VISIBLE

        val rotate = FlipAnimation(frontCardImageView, backCardImageView,
            backCardImageView.width / 2, backCardImageView.height / 2)

        if (!clockwise) {
            rotate.forward = false
            val tmp = rotate.toView
            rotate.toView = rotate.fromView
            rotate.fromView = tmp
        }

        val card = findViewById<View>(R.id.card_edit_image_container)
        card.startAnimation(rotate)
    }

    /**
     * Needs a non-empty store, because a friend card's image URL depends on the person id. A load
     * started earlier is kept in each view's tag and cleared before a new one starts, so a slow
     * earlier load cannot draw over the new image.
     */
    private fun loadCardImage() {

        val editingCardInfo = editingCardInfoStore.value.getOrThrow()
        val cardImageUrlFactory = when (editCardKind) {
            EditCardKind.MY_PROFILE -> CardImageUrlFactory.MyCardImageSource.DEFAULT
            EditCardKind.FRIEND -> CardImageUrlFactory.PersonalCardImageSource(PersonId(editingCardInfo.personId.value))
        }
        val frontUrl = cardImageUrlFactory.createUrl(cardId, CardSide.FRONT, ImageSize.MEDIUM, ImageFilter.NONE, true)
        val backUrl = cardImageUrlFactory.createUrl(cardId, CardSide.BACK, ImageSize.MEDIUM, ImageFilter.NONE, false)

        (frontCardImageView.tag as? Clearable)?.run { clear() }
        (backCardImageView.tag as? Clearable)?.run { clear() }
        // The front uses the placeholder callback, while the back uses its own listener so it can
        // show the reverse button.
        val placeholderCallback = PlaceholderImageCallback(2131231464, frontCardImageView, 2131231464)
        val closeListener = createBackImageLisnner()

        frontCardImageView.tag = eightImageLoader.loadImage(frontUrl.url, placeholderCallback, true)
        backCardImageView.tag = eightImageLoader.loadImage(backUrl.url, closeListener, true)
    }

    /**
     * A bitmap of 2 by 2 pixels or more counts as a real back image: it is shown and the reverse
     * button appears. A null or 1-pixel bitmap, or a failed load, gets the fixed resource instead,
     * and the button keeps its current visibility.
     */
    private fun createBackImageLisnner(): EightImageLoader.ImageListener =
        object : EightImageLoader.ImageListener {
            override fun onBitmapLoaded(bitmap: Bitmap?, isRemoteImage: Boolean) {
                if (bitmap != null && bitmap.width > 1 && bitmap.height > 1) {
                    backCardImageView.setImageBitmap(bitmap)
                    reverseButton.visibility = View.VISIBLE
                } else {
                    backCardImageView.setImageResource(2131231464)
                }
            }

            override fun onLoadFailed(exception: Exception?) {
                backCardImageView.setImageResource(2131231464)
            }
        }

    /**
     * Only the email-authentication reason moves focus, to the mail field. NONE leaves the default
     * focus.
     */
    private fun setFocus() {
        when (reason) {
            Reason.EDIT_EMAIL_ADDRESS_FOR_AUTHENTICATION -> {
                mailEditText.requestFocus()
            }
            Reason.NONE -> {}
        }
    }

    /**
     * True when none of the registered fields has an error set. An empty list also gives true.
     */
    private fun isNoInputError(): Boolean = !editTexts.any {
        it.error != null
    }

    /**
     * Shared by every success branch in onCreate.
     */
    private fun finishOK() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Shown when either save use case reports an error. The screen stays open so the user can try
     * again.
     */
    private fun showErrorAlert() {
        AlertDialogFragment.Builder().run {
            titleId = R.string.v8_dialog_title_error_string
            messageId = R.string.v8_activity_card_edit_dialog_error_finish
            positiveTextId = R.string.common_action_ok
            targetFragment = null
            requestCode = 0
            build().show(supportFragmentManager, DIALOG_KEY_ERROR)
        }
    }

    /**
     * The answer returns to onDialogClicked under DIALOG_KEY_CONFIRM_DELETE.
     */
    private fun showDeleteAlert() {
        AlertDialogFragment.Builder().run {
            titleId = R.string.common_action_confirmation
            messageId = R.string.people_details_nouser_card_date_edit_delete_operation_check
            positiveTextId = R.string.common_action_ok
            negativeTextId = R.string.common_action_cancel
            targetFragment = null
            requestCode = 0
            build().show(supportFragmentManager, DIALOG_KEY_CONFIRM_DELETE)
        }
    }

    /**
     * The item order in this array has to match the which indices handled in onDialogClicked: 0
     * for full screen, 1 for the front, 2 for the back.
     */
    private fun showRotateAlert() {
        AlertDialogFragment.Builder().run {
            itemsId = R.array.v8_activity_card_edit_dialog_items_card_image_functions_strings
            cancelable = true
            negativeTextId = R.string.v8_dialog_button_cancel_string
            build().show(supportFragmentManager, DIALOG_KEY_TAP_IMAGE)
        }
    }

    /**
     * The key "error" matches no branch in onDialogClicked, so pressing OK only closes the dialog.
     */
    private fun showDateErrorAlert() {
        AlertDialogFragment.Builder().run {
            titleId = R.string.v8_dialog_title_error_string
            messageId = R.string.v8_activity_card_edit_dialog_error_date_string
            positiveTextId = R.string.v8_dialog_button_ok_string
            build().show(supportFragmentManager, "error")
        }
    }

    /**
     * A toast appears only when the screen was opened to edit the email for authentication and the
     * save reports the email as the changed part. All other cases show nothing.
     */
    private fun showToastOrUnit(diff: UpdateMyCardUseCase.Result.DiffType) {
        when (reason) {
            Reason.EDIT_EMAIL_ADDRESS_FOR_AUTHENTICATION -> {
                if (diff == UpdateMyCardUseCase.Result.DiffType.EMAIL_ADDRESS) {
                    val toastMessage = getString(R.string.edit_card_info_verification_email_sent)
                    Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, toastMessage, Toast.LENGTH_SHORT))
                }
            }
            Reason.NONE -> {}
        }
    }

    /**
     * Your own profile maps to ME and a friend card to FRIEND. No edit kind maps to EIGHT_USER.
     */
    private fun toPersonKind(editCardKind: EditCardKind): UserRelation = when (editCardKind) {
        EditCardKind.MY_PROFILE -> UserRelation.ME
        EditCardKind.FRIEND -> UserRelation.FRIEND
    }

    /**
     * These keys tie the intent extras, the saved state and the dialogs to their handlers, so a
     * key must stay the same at both ends.
     */
    companion object {
        private const val RECEIVE_KEY_CARD_ID: String = "RECEIVE_KEY_CARD_ID"
        private const val RECEIVE_KEY_EDIT_CARD_KIND: String = "RECEIVE_KEY_EDIT_CARD_KIND"
        private const val RECEIVE_KEY_REASON: String = "RECEIVE_KEY_REASON"
        private const val KEY_CARD_INFO: String = "KEY_CARD_INFO"

        private const val DIALOG_KEY_TAP_IMAGE = "DIALOG_KEY_TAP_IMAGE"
        private const val DIALOG_KEY_DATE_PICKER_FROM : String = "DIALOG_KEY_DATE_PICKER_FROM"
        private const val DIALOG_KEY_DATE_PICKER_TO : String = "DIALOG_KEY_DATE_PICKER_TO"
        /**
         * カード裏面再読み込みするかのチェック用
         */
        private const val RESULT_CODE_CARD_IMAGE_ROTATE_ACTIVITY = 2
        private const val DIALOG_KEY_CONFIRM_DELETE = "DIALOG_KEY_CONFIRM_DELETE"

        /**
         * Computed once, when the companion is first used, and not again for each pick.
         */
        private val DEFAULT_YEAR: Int = Calendar.getInstance().get(Calendar.YEAR)
        private const val DEFAULT_MONTH: Int = Calendar.JANUARY
        private const val DEFAULT_DAY: Int = 1

        private const val DIALOG_KEY_ERROR = "DIALOG_KEY_ERROR"

        /**
         * Puts in the three extras the lazy properties need: the card id as a parcelable, and the
         * edit kind and reason as serializables.
         */
        fun createIntent(context: Context,
                         cardId: CardId,
                         editCardKind: EditCardKind,
                         reason: Reason): Intent {
            return Intent(context, EditCardInfoActivity::class.java)
                    .putExtra(RECEIVE_KEY_CARD_ID, cardId)
                    .putExtra(RECEIVE_KEY_EDIT_CARD_KIND, editCardKind)
                    .putExtra(RECEIVE_KEY_REASON, reason)
        }
    }
}
