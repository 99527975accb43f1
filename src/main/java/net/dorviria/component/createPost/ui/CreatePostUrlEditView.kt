package net.dorviria.component.createPost.ui

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import imagebinding.OgpImageSetter
import app.image4.EightImageLoader
import lazyinit.LazyFactory
import net.dorviria.R
import app.feed.post.OgpInfo
import app.feed.createpost.NoOpErrorConsumer
import app.feed.createpost.NoOpThrowableConsumer
import app.feed.createpost.NonNullItemConsumer
import app.feed.createpost.NonNullItemConsumer2
import app.feed.createpost.PostComposer
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import rxutil.observeOnMainObservable
import app.cardimage.AppUiUtils
import urlinput.EditorActionListener
import app.feed.post2.TagItemFilter
import app.feed.post2.TagItemMapper
import java.util.Objects
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
class CreatePostUrlEditView(
    context: CreatePostUrlEditActivity,
    val view: View,
    val model: PostComposer,
    val hiringMode: Boolean,
    val eightImageLoader: EightImageLoader,
    val actions: UrlEditActions
) : DisposableContainer {
    /**
     * Receives every subscription from init through addDisposable; add and dispose delegate to it.
     */
    private val disposables = DisposableGroup()
    val loadingSubject = BehaviorSubject.createDefault(false)
    /** The latest check of the typed text as a URL (UrlValidityConsumer). */
    val urlValidity: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Every widget below is found by id inside the root view passed in, so that layout must
     * contain each id used here.
     */
    private val editText = LazyFactory.create {
        view.findViewById<EditText>(R.id.feed_create_post_url_edit_text)
    }

    private val editTextClearButton = LazyFactory.create {
        view.findViewById<View>(R.id.feed_create_post_url_clear)
    }

    private val ogpContainer = LazyFactory.create {
        view.findViewById<View>(R.id.feed_create_post_ogp_root)
    }

    private val ogpImage = LazyFactory.create {
        view.findViewById<ImageView>(R.id.feed_create_post_ogp_image)
    }

    private val ogpTitle = LazyFactory.create {
        view.findViewById<TextView>(R.id.feed_create_post_ogp_title)
    }

    private val ogpDescription = LazyFactory.create {
        view.findViewById<TextView>(R.id.feed_create_post_ogp_description)
    }

    private val ogpHiringLabel = LazyFactory.create {
        view.findViewById<View>(R.id.feed_create_post_ogp_hiring_label)
    }

    private val hiringPostHelpButton = LazyFactory.create {
        view.findViewById<View>(R.id.create_hiring_post_help_button)
    }

    private val ogpLoadProgress = LazyFactory.create {
        view.findViewById<View>(R.id.feed_create_post_ogp_load_progress)
    }

    private val urlGuideText = LazyFactory.create {
        view.findViewById<TextView>(R.id.create_post_url_guide)
    }

    /**
     * model.observeState() is called once per card binding, and each binding maps the states to
     * one view. sendingState drives the progress view: true shows it and false sets it to GONE.
     */
    init {
        // 読み込み状態の監視
        model.sendingState
            .subscribe(ogpLoadProgress.value.visibility(View.GONE), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable()

        // OGPのテキスト部分
        mapToUrlText(model.observeState())
            .map(PayloadExtractor)
            .subscribe(ogpTitle.value::setText, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable()
        // Uses the same Detected states as the title, mapped by ValueSelector to the description
        // text.
        mapToUrlText(model.observeState())
            .map(ValueSelector)
            .subscribe(ogpDescription.value::setText, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable()

        // OGPのイメージ部分
        mapToUrlText(model.observeState())
            .filter(NonNullPredicate)
            .map(UrlStringExtractor)
            .subscribe(OgpImageSetter(1, this, ogpImage.value), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable()
        // The image is VISIBLE only while imageUrl is non-null; a null URL sets it to GONE.
        mapToUrlText(model.observeState())
            .map(UrlPresentPredicate)
            .subscribe(ogpImage.value.visibility(View.GONE), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable()

        // 採用表示
        mapToUrlText(model.observeState())
            .map(HiringFlagExtractor)
            .startWithItem(false)
            .subscribe(ogpHiringLabel.value.visibility(View.GONE), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable()

        // テキストボックスの入力補正(http対応)
        getEditText().textChangeEvents()
            .subscribe(UrlSchemeConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable()
        // テキストボックスの入力処理
        getEditText().textChanges()
            .subscribe(UrlValidityConsumer<Any>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable()
        // OGP読み込み処理
        val textChanges = getEditText().textChanges()
        // Raw text changes are debounced by one second on this scheduler.
        // Only valid URL strings then reach UrlTextConsumer, on the main thread.
        val unit = TimeUnit.SECONDS
        // The debounce timer runs here, so map and filter run off the main thread until
        // observeOnMainObservable.
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        textChanges.debounce(1, unit, scheduler)
            .map(CharSequenceToStringMapper.INSTANCE)
            .filter(ValidUrlPredicate.INSTANCE)
            .observeOnMainObservable()
            .subscribe(UrlTextConsumer<Any>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable()

        // enterキーによるOGP読み込み呼び出し
        getEditText().setOnEditorActionListener(
            EditorActionListener(this)
        )

        // テキストボックス削除ボタンの表示有無
        getEditText().textChanges()
            .map(NonEmptyTextPredicate)
            .subscribe(editTextClearButton.value.visibility(View.GONE), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable()
        // テキストボックス削除ボタンの操作
        editTextClearButton.value.clicks()
            .subscribe(ClearTextConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable()

        // 採用ヘルプボタン
        hiringPostHelpButton.value.clicks()
            .subscribe(ActionTriggerConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addDisposable()

        // The clipboard is read once at construction. Because the text streams above are already
        // subscribed, setText reaches the scheme fix, the validity check, the clear button and the
        // debounced URL stream.
        val clipboardText = AppUiUtils.getClipboardText(context)
        // URLUtil.isValidUrl returns false for null, so the let only satisfies the nullable type.
        if (URLUtil.isValidUrl(clipboardText)) {
            clipboardText?.let {
                getEditText().setText(it)
                getEditText().setSelection(it.length)
            }
        } else {
            // With no clipboard URL, the card and progress start hidden, and title and description
            // are left untouched.
            updateOgpVisibility(hasUrl = false)
        }
        // Both depend only on hiringMode, which is fixed for this view's lifetime.
        hiringPostHelpButton.value.visibility = if (hiringMode) View.VISIBLE else View.GONE
        urlGuideText.value.text = if (hiringMode) {
            context.getText(R.string.feed_create_post_job_setting)
        } else {
            context.getText(R.string.feed_create_post_url_guide)
        }
    }

    /**
     * Tagged subscriptions share the group with the untagged ones from init.
     */
    override fun add(disposable: Disposable, tag: String?) {
        disposables.add(disposable, tag)
    }

    fun Disposable.addDisposable() {
        disposables.addDisposable(this)
    }

    companion object {
        /**
         * Keeps only states passing TagItemFilter. The cast to OgpPreview.Detected throws
         * ClassCastException for any other state that passes, and so does the cast of
         * TagItemMapper's result to OgpInfo.
         */
        fun mapToUrlText(stream: Observable<PostComposer.ComposeState>): Observable<OgpInfo> {
            return stream
                .filter(TagItemFilter)
                .map { TagItemMapper.apply(it as PostComposer.ComposeState.OgpPreview.Detected) as OgpInfo }
        }
    }

    /**
     * UrlSchemeConsumer rewrites the text through this.
     */
    fun getEditText() = editText.value

    /**
     * Showing the card first clears the old title and description, so an earlier URL's text does
     * not linger until new OGP data arrives; hiding keeps the text. The progress view takes the
     * same visibility, e.g. hasUrl=true makes both VISIBLE.
     */
    fun updateOgpVisibility(hasUrl: Boolean) {
        if (hasUrl) {
            ogpTitle.value.text = ""
            ogpDescription.value.text = ""
        }
        val newVisibility = if (hasUrl) View.VISIBLE else View.GONE
        ogpContainer.value.visibility = newVisibility
        ogpLoadProgress.value.visibility = newVisibility
    }

    /**
     * Callback type of the actions argument; as a fun interface, a lambda can implement onAction.
     */
    fun interface UrlEditActions {
        fun onAction()
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }

    /**
     * The url parameter is wrapped in Observable.just and passed to wrapWithLoading, with isHiring
     * taken from hiringMode. Hiring and normal fetches subscribe different item and error
     * consumers. The parameter model shadows the property, and the subscription goes through
     * addToDisposables inside with(model), not this view's group.
     */
    fun fetchOgp(model: PostComposer, url: String) {
        if (hiringMode) {
            with(model) {
                model.wrapWithLoading(Observable.just(url), isHiring = true)
                    .subscribe(NonNullItemConsumer2, NoOpThrowableConsumer, Functions.EMPTY_ACTION)
                    .addToDisposables()
            }
        } else {
            with(model) {
                model.wrapWithLoading(Observable.just(url), isHiring = false)
                    .subscribe(NonNullItemConsumer, NoOpErrorConsumer, Functions.EMPTY_ACTION)
                    .addToDisposables()
            }
        }
    }
}
