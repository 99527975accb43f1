/*
 * Hosts a memo editor with four modes: creating a text memo, creating an image memo from a photo
 * URI, editing a text memo, or editing an image memo. onCreate picks the mode from whether
 * memoStore holds a memo and whether a photo URI extra is present. Each text change invalidates
 * the options menu, so onPrepareOptionsMenu re-evaluates whether done is enabled. Done submits
 * updateMemoUseCase for an existing memo or createMemoUseCase for a new one. The activity then
 * waits for that use case's success event on useCaseDispatcher, sets RESULT_OK, finishes and posts
 * a toast.
 */
package net.dorviria.component.personDetail.ui.memo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import app.actionlog.ActionLogger
import app.cardimage.AppUiUtils
import app.cardimage.ShowToastRunnable
import app.cardimage.whenLaidOut
import app.card3.MemoDraftListHolder
import app.environment.EnvironmentConfiguration
import app.image2.ImageMemoCreateUseCase
import app.image2.MemoDraftUseCase
import app.image4.EightImageLoader
import app.image4.FadeInImageCallback
import app.memo2.MemoUpdateUseCase
import app.memo2.PersonMemoRepository
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.text.CountryDependentSettings
import app.util4.Preconditions
import app.util4.formatDateTime

import com.bumptech.glide.Glide

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import memo.ImageMemo
import memo.Memo
import memo.MemoSource

import net.dorviria.R
import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId

import option.NoneOption
import option.Option
import option.SomeOption

import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor
import com.jakewharton.rxbinding4.widget.textChangeEvents

/**
 * DisposableContainer is delegated to a DisposableGroup, so every autoDispose() call below
 * registers with it and the single dispose() in onDestroy releases them all.
 */
class MemoEditActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {
    @Inject
    internal lateinit var actionLogger: ActionLogger

    @Inject
    internal lateinit var updateFenbeRaMemoUseCase: MemoDraftUseCase

    @Inject
    internal lateinit var repository: MemoDraftListHolder

    @Inject
    internal lateinit var createFenbeRaImageMemoUseCase: ImageMemoCreateUseCase

    @Inject
    internal lateinit var countryDependentSettings: CountryDependentSettings

    /**
     * Null when the intent carries no memo id extra; its only reader is isFromMemoDetail.
     */
    internal val memoId: MemoId? by lazy { this.intent.getParcelableExtra<MemoId>(RECEIVE_KEY_MEMO_ID) }
    /**
     * Being lazy, the extra is checked and cast only on first read, which happens only in the
     * create branch of the done handler.
     */
    internal val personId: PersonId by lazy {
        val parcelable = this.intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_PERSON_ID)
        Preconditions.requireNonNullValue(parcelable)
        parcelable as PersonId
    }
    /**
     * A null or empty value means no photo; this selects text-memo mode in onCreate and in the
     * done handler, and affects the done item's enabled state.
     */
    internal val photoUri: String? by lazy { this.intent.getStringExtra(RECEIVE_KEY_PHOTO_URI) }

    /**
     * These lazy lookups must not be read before setContentView in onCreate, or findViewById finds
     * no view.
     */
    internal val editText: EditText by lazy { this.findViewById<EditText>(R.id.memo_edit) }
    internal val imageView: ImageView by lazy { this.findViewById<ImageView>(R.id.memo_image) }
    private val caption: TextView by lazy { this.findViewById<TextView>(R.id.memo_text_caption) }

    @Inject
    internal lateinit var environmentConfiguration: EnvironmentConfiguration

    @Inject
    internal lateinit var memoStore: MemoSource

    @Inject
    internal lateinit var createMemoUseCase: PersonMemoRepository

    @Inject
    internal lateinit var updateMemoUseCase: MemoUpdateUseCase

    @Inject
    internal lateinit var useCaseDispatcher: UseCaseExecutor

    @Inject
    internal lateinit var eightImageLoader: EightImageLoader

    private fun bindCreateImageMemo() {
        AppUiUtils.configureActionBarWithTitle(
            this.supportActionBar,
            true,
            this.getString(R.string.people_details_image_memo_create_navigation_bar)
        )
        this.editText.setHint(R.string.people_details_image_memo_create_form_placeholder)
        // In image-create mode the caption stays visible, unlike both text-memo modes.
        Glide.with(this).load(this.photoUri).into(this.imageView)
    }

    private fun bindCreateMemo() {
        AppUiUtils.configureActionBarWithTitle(
            this.supportActionBar,
            true,
            this.getString(R.string.people_details_memo_add_Android)
        )
        this.imageView.visibility = View.GONE
        this.caption.visibility = View.GONE
    }

    private fun bindEditImageMemo(memo: Memo, imageMemo: ImageMemo) {
        AppUiUtils.configureActionBarWithTitle(
            this.supportActionBar,
            true,
            memo.updatedAt.formatDateTime(this)
        )
        this.editText.setText(memo.text)
        // The load is deferred until the view has been laid out; inside the block `this` is the
        // image view itself, hence the cast.
        this.imageView.whenLaidOut {
            this@MemoEditActivity.eightImageLoader.loadImage(
                imageMemo.buildUrl(this@MemoEditActivity.environmentConfiguration, ImageMemo.ImageSize.L),
                FadeInImageCallback(2131231466, this as ImageView, null)
            )
        }
        this.editText.setHint(R.string.people_details_image_memo_create_form_placeholder)
    }

    private fun bindEditMemo(memo: Memo) {
        AppUiUtils.configureActionBarWithTitle(
            this.supportActionBar,
            true,
            memo.updatedAt.formatDateTime(this)
        )
        this.editText.setText(memo.text)
        this.imageView.visibility = View.GONE
        this.caption.visibility = View.GONE
    }

    /**
     * A non-null memo id marks the screen as opened from memo detail.
     */
    private fun isFromMemoDetail() = this.memoId != null

    override fun finish() {
        super.finish()

        if (this.isFromMemoDetail()) {
            // Called after super.finish() so that the zero-animation override applies to this exit
            // transition.
            this.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_memo_edit)
        this.setSupportActionBar(this.findViewById<Toolbar>(R.id.tool_bar))

        // SomeOption means editing the stored memo; only its first image memo, if any, is shown,
        // and its presence selects the image layout.
        when (val memoOptional = this.memoStore.value) {
            is SomeOption<*> -> {
                val memo = memoOptional.value as Memo

                val imageMemo = memo.imageMemos.firstOrNull()

                if (imageMemo === null) {
                    this.bindEditMemo(memo)
                } else {
                    this.bindEditImageMemo(memo, imageMemo)
                }
            }

            is NoneOption -> {
                val photoUri = this.photoUri

                when (photoUri.isNullOrEmpty()) {
                    true -> this.bindCreateMemo()
                    false -> this.bindCreateImageMemo()
                }
            }
        }

        // カーソル位置を末尾へ
        this.editText.setSelection(this.editText.text.toString().length)

        this.editText.textChangeEvents()
            .subscribe {
                // re-evaluate whether the done item is enabled
                this.invalidateOptionsMenu()
            }
            .autoDispose()

        // Only success events whose useCase is this activity's createMemoUseCase pass, so events
        // from other screens or failures are ignored.
        this.useCaseDispatcher.events
            .filter {
                it.useCase == this.createMemoUseCase
            }
            .filter {
                it is UseCase.UseCaseEvent.SuccessEvent<*>
            }
            .doAfterNext {
                val text = this.getString(R.string.people_details_memo_add_toast)
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, text, Toast.LENGTH_SHORT))
            }
            .subscribe {
                this.setResult(Activity.RESULT_OK);
                this.finish()
            }
            .autoDispose()

        // Same flow as the create stream, but for updates and with the update toast text.
        this.useCaseDispatcher.events
            .filter { it.useCase == this.updateMemoUseCase }
            .filter { it is UseCase.UseCaseEvent.SuccessEvent<*> }
            .doAfterNext {
                val text = this.getString(R.string.people_details_memo_update_toast)
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(this, text, Toast.LENGTH_SHORT))
            }
            .subscribe {
                this.setResult(Activity.RESULT_OK);
                this.finish()
            }
            .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_memo_edit, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()

        this.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.finish()

                return true
            }

            // This finds the same memo_edit view that editText holds.
            R.id.done -> {
                val editText = this.findViewById<EditText>(R.id.memo_edit)

                when (val memoOptional = this.memoStore.value) {
                    is SomeOption<*> -> {
                        val memo = memoOptional.value as Memo
                        // A new Memo is built from the stored one with only the text replaced; id,
                        // person, updatedAt and image memos are carried over unchanged. Completion
                        // is handled by the update event stream set up in onCreate.
                        this.updateMemoUseCase.subscribeWithDefaults(
                            Memo(
                                memoId = memo.memoId,
                                personId = memo.personId,
                                updatedAt = memo.updatedAt,
                                text = editText.text.toString(),
                                imageMemos = memo.imageMemos,
                            ),
                            ProgressType.DELAYED,
                        )
                    }

                    NoneOption -> {
                        this.actionLogger.logIndex(999020025);

                        val photoUri = this.photoUri
                        val uri: Option<Uri> = if (!photoUri.isNullOrEmpty()) {
                            SomeOption(Uri.parse(photoUri))
                        } else {
                            NoneOption
                        }

                        if (uri is SomeOption<*>) {
                            this.actionLogger.logIndex(999020037)
                        }

                        // The result is not read here; the create success stream from onCreate
                        // sets the result and finishes the activity.
                        this.createMemoUseCase.subscribeWithDefaults(
                            this.personId,
                            editText.text.toString(),
                            uri,
                            ProgressType.ALL,
                            true,
                        )
                    }
                }

                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val doneMenuItem = menu.findItem(R.id.done)

        // Done is enabled when text is non-empty or a photo URI exists. Empty text with a photo
        // gives enabled; empty text without one gives disabled. In edit mode there is usually no
        // photo URI, so clearing the text disables done.
        doneMenuItem.isEnabled = when {
            this.editText.text.isNotEmpty() -> true
            else -> this.photoUri.isNullOrEmpty().not()
        }

        return super.onPrepareOptionsMenu(menu)
    }

    companion object {
        private const val RECEIVE_KEY_MEMO_ID = "RECEIVE_KEY_MEMO_ID"
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
        private const val RECEIVE_KEY_PHOTO_URI = "RECEIVE_KEY_PHOTO_URI"

        /**
         * Only the person id and photo URI are put, so an activity started through this intent has
         * no memo id and isFromMemoDetail returns false.
         */
        fun createIntent(context: Context, personId: PersonId, uri: String): Intent {
            return Intent(context, MemoEditActivity::class.java)
                .putExtra(RECEIVE_KEY_PERSON_ID, personId)
                .putExtra(RECEIVE_KEY_PHOTO_URI, uri)
        }
    }
}
