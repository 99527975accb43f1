/*
 * Edits a memo's text and, when an image is attached, previews that image; the Done action then
 * hands the text to one of three injected use cases. The intent's extras are read lazily and
 * supply the text, photo URI, optional image memo position and scan mode. onCreate subscribes to
 * the dispatcher's event stream once per use case, and a success from the matching use case
 * finishes the screen and posts a toast. Every subscription joins the delegated disposable group
 * and is released in onDestroy. bind prefers a passed MemoDraft over the photo URI when filling
 * the views.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import actionlog.ActionLogger
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import extensions.configureActionBarWithTitle
import extensions.filterSuccess
import extensions.intExtra
import extensions.setVisibleOrGone
import app.util4.ImageUtils
import java.util.UUID
import javax.inject.Inject
import net.dorviria.R
import app.card3.ScanMode
import net.dorviria.domain.memo.MemoDraft
import option.NoneOption
import option.Option
import option.SomeOption
import option.ofNullable
import app.image2.ImageMemoCreateUseCase
import app.image2.MemoDraftUseCase
import app.image2.MemoTextUpdateUseCase
import usecase.ProgressType
import usecase.UseCaseExecutor

/**
 * DisposableContainer is delegated to a DisposableGroup created with the activity, so autoDispose
 * and dispose both act on that one group.
 */
class MemoDraftEditActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    @Inject
    internal lateinit var updateFenbeRaMemoUseCase: MemoDraftUseCase
    @Inject
    internal lateinit var createFenbeRaImageMemoUseCase: ImageMemoCreateUseCase
    @Inject
    internal lateinit var updateFenbeRaImageMemoUseCase: MemoTextUpdateUseCase
    @Inject
    internal lateinit var actionLogger: ActionLogger
    @Inject
    internal lateinit var useCaseDispatcher: UseCaseExecutor

    /**
     * Null when the extra is absent; newIntent always puts it, possibly as an empty string, and
     * both null and empty mean there is no image.
     */
    internal val photoUri: String? by lazy { intent.getStringExtra(RECEIVE_KEY_PHOTO_URI) }
    /**
     * The !! throws on first access if the extra is missing; it is read only in bind, and only
     * when there is no MemoDraft and photoUri is non-empty.
     */
    private val memoText: String by lazy { intent.getStringExtra(RECEIVE_KEY_MEMO_TEXT)!! }
    /**
     * newIntent never sets this key, so intents built there leave this null and bind falls back to
     * photoUri.
     */
    private val memoDraft: MemoDraft? by lazy { intent.getParcelableExtra<MemoDraft>(RECEIVE_KEY_MEMO_DRAFT) }
    /**
     * An absent key gives NoneOption, which sends Done to the create path; a present key is
     * wrapped with ofNullable around intExtra's result.
     */
    internal val imageMemoPosition: Option<Int> by lazy {
        if (intent.hasExtra(RECEIVE_IMAGE_MEMO_POSITION)) ofNullable(intExtra(intent, RECEIVE_IMAGE_MEMO_POSITION)) else NoneOption
    }
    /**
     * The cast throws if the extra is missing or is not a ScanMode; it is first read when Done is
     * tapped.
     */
    internal val scanType: ScanMode by lazy { intent.getSerializableExtra(RECEIVE_TARGET_MEMO_ADD) as ScanMode }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_memo_draft_edit)
        setSupportActionBar(findViewById(R.id.tool_bar))
        bind()

        // Events are matched by use case instance and only successes pass. doAfterNext runs after
        // the subscriber's finish(), and the toast is posted through a main-looper Handler so it
        // is shown on the main thread whatever thread emits.
        useCaseDispatcher.events
            .filter { it.useCase == updateFenbeRaMemoUseCase }
            .filterSuccess()
            .doAfterNext {
                val context: Context = this@MemoDraftEditActivity
                val text = context.getString(R.string.people_details_memo_update_toast)
                Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
            }
            .subscribe {
                finish()
            }
            .autoDispose()
        // Creating an image memo shows the add toast, while both update paths show the update
        // toast.
        useCaseDispatcher.events
            .filter { it.useCase == createFenbeRaImageMemoUseCase }
            .filterSuccess()
            .doAfterNext {
                val context: Context = this@MemoDraftEditActivity
                val text = context.getString(R.string.people_details_memo_add_toast)
                Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
            }
            .subscribe {
                finish()
            }
            .autoDispose()
        useCaseDispatcher.events
            .filter { it.useCase == updateFenbeRaImageMemoUseCase }
            .filterSuccess()
            .doAfterNext {
                val context: Context = this@MemoDraftEditActivity
                val text = context.getString(R.string.people_details_memo_update_toast)
                Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
            }
            .subscribe {
                finish()
            }
            .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_memo_draft_edit, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Done is re-enabled each time the menu is prepared, so it never stays disabled.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.run {
            findItem(R.id.done).apply {
                isEnabled = true
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Disposing after super.onDestroy releases all three event subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes the screen without saving the edited text.
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.done -> {
                // The text is read from the field at tap time, with an empty string as the
                // fallback.
                val text = findViewById<EditText>(R.id.memo_edit).text ?: ""

                val imageUri = photoUri
                // A null or empty photoUri takes the text-memo path, matching bind. A non-empty
                // URI takes the image path.
                if (imageUri == null || imageUri.isEmpty()) {
                    actionLogger.logIndex(completedEditTextMemoActionId(scanType))
                    // Each save builds a new MemoDraft with a random UUID and does not reuse any
                    // id from the memoDraft extra.
                    updateFenbeRaMemoUseCase.subscribe(MemoDraft(UUID.randomUUID(), text.toString()))
                } else {
                    actionLogger.logIndex(completedEditImageMemoActionId(scanType))
                    // With a position, the image memo at that index is updated; without one, a new
                    // image memo is created from the parsed URI. Both calls pass ProgressType.ALL
                    // and true.
                    if (imageMemoPosition is SomeOption) {
                        updateFenbeRaImageMemoUseCase.subscribeWithProgress(imageMemoPosition.getOrThrow(), text.toString(), ProgressType.ALL, true)
                    } else {
                        createFenbeRaImageMemoUseCase.subscribeWithProgress(text.toString(), Uri.parse(imageUri), ProgressType.ALL, true)
                    }
                }
            }
        }
        // Done does not finish here; the screen closes only when the chosen use case reports
        // success through the event stream.
        return super.onOptionsItemSelected(item)
    }

    private fun bind() {
        val memoEditText = findViewById<EditText>(R.id.memo_edit)
        val memoImage = findViewById<ImageView>(R.id.memo_image)
        val memoTextCaption = findViewById<TextView>(R.id.memo_text_caption)
        // A MemoDraft wins over photoUri, and only its first image memo is previewed.
        memoDraft?.run {
            memoEditText.setText(text)
            if (imageMemos.isEmpty()) {
                memoImage.setVisibleOrGone(false)
            } else {
                val imageMemo = imageMemos[0]
                memoImage.setVisibleOrGone(true)
                memoImage.setImageBitmap(ImageUtils.decodeScaledBitmap(
                    contentResolver,
                    Uri.parse(imageMemo.path),
                    memoImage.measuredWidth.toFloat()))
            }
        } ?: run {
            memoImage.setVisibleOrGone(false)
            photoUri?.run {
                if (isNotEmpty()) {
                    memoEditText.setText(memoText)
                    memoImage.setVisibleOrGone(true)
                    memoImage.setImageBitmap(ImageUtils.decodeScaledBitmap(contentResolver, Uri.parse(this), memoImage.measuredWidth.toFloat()))
                }
            }
        }
        memoEditText.setSelection(memoEditText.text.toString().length) // カーソルを末尾へ
        // The image's final visibility decides the title. A visible image gets the image memo
        // title and placeholder; otherwise the text title is used and the caption is hidden.
        if (memoImage.visibility == View.VISIBLE) {
            supportActionBar.run {
                configureActionBarWithTitle(this, true, getString(R.string.people_details_image_memo_create_navigation_bar))
            }
            memoEditText.setHint(R.string.people_details_image_memo_create_form_placeholder)
        } else {
            supportActionBar.run {
                configureActionBarWithTitle(this, true, getString(R.string.people_details_memo_add_Android))
            }
            memoTextCaption.setVisibleOrGone(false)
        }
    }

    companion object {
        private const val RECEIVE_KEY_PHOTO_URI = "RECEIVE_KEY_PHOTO_URI"
        private const val RECEIVE_KEY_MEMO_TEXT = "RECEIVE_KEY_MEMO_TEXT"
        private const val RECEIVE_KEY_MEMO_DRAFT = "RECEIVE_KEY_MEMO_DRAFT"
        private const val RECEIVE_TARGET_MEMO_ADD = "RECEIVE_TARGET_MEMO_ADD"
        private const val RECEIVE_IMAGE_MEMO_POSITION = "RECEIVE_IMAGE_MEMO_POSITION"

        /**
         * Text, URI and scan mode are always put; the position is put only for SomeOption, so the
         * activity's hasExtra check can tell create from update.
         */
        fun newIntent(
            context: Context,
            text: String,
            uri: String,
            position: Option<Int>,
            cardScanType: ScanMode
        ): Intent {
            return Intent(context, MemoDraftEditActivity::class.java)
                .putExtra(RECEIVE_KEY_MEMO_TEXT, text)
                .putExtra(RECEIVE_KEY_PHOTO_URI, uri)
                .putExtra(RECEIVE_TARGET_MEMO_ADD, cardScanType)
                .run {
                    when (position) {
                        is SomeOption -> putExtra(RECEIVE_IMAGE_MEMO_POSITION, position.value)
                        is NoneOption -> this
                    }
                }
        }
    }

    // Action log codes for a finished text memo edit, per scan mode
    private fun completedEditTextMemoActionId(cardScanType: ScanMode): Int {
        // The returned code is passed to actionLogger.logIndex when Done takes the text memo path.
        return when (cardScanType) {
            ScanMode.QUICK -> 999011101
            ScanMode.SEQUENTIAL -> 999012101
        }
    }

    // Action log codes for a finished image memo edit, per scan mode
    private fun completedEditImageMemoActionId(cardScanType: ScanMode): Int {
        // The returned code is logged before the image memo is either created or updated, so both
        // image paths share one code per scan mode.
        return when (cardScanType) {
            ScanMode.QUICK -> 999011201
            ScanMode.SEQUENTIAL -> 999012201
        }
    }
}
