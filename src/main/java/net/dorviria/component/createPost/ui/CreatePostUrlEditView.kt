package net.dorviria.component.createPost.ui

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

/**
 * Binds the URL input screen: the edit text, the OGP preview fields, and the clear and help
 * buttons. Subscriptions go into one DisposableGroup.
 */
@StabilityInferred(parameters = 0)
class CreatePostUrlEditView(
    context: CreatePostUrlEditActivity,
    val view: View,
    val model: PostComposer,
    val hiringMode: Boolean,
    val eightImageLoader: EightImageLoader,
    val actions: UrlEditActions
) : DisposableContainer {
    private val disposables = DisposableGroup()
    val loadingSubject = gd.a_2.H(false)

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

    init {
        // 読み込み状態の監視
        model.sendingState
            .A(q7.a_2.b(8, ogpLoadProgress.value), oc.a_2.e, oc.a_2.c)
            .addDisposable()

        // OGPのテキスト部分
        mapToUrlText(model.distinctComposeState())
            .q(PayloadExtractor)
            .A(ogpTitle.value::setText, oc.a_2.e, oc.a_2.c)
            .addDisposable()
        mapToUrlText(model.distinctComposeState())
            .q(ValueSelector)
            .A(ogpDescription.value::setText, oc.a_2.e, oc.a_2.c)
            .addDisposable()

        // OGPのイメージ部分
        mapToUrlText(model.distinctComposeState())
            .l(NonEmptyPayloadFilter)
            .q(UrlStringExtractor)
            .A(OgpImageSetter(1, this, ogpImage.value), oc.a_2.e, oc.a_2.c)
            .addDisposable()
        mapToUrlText(model.distinctComposeState())
            .q(UrlPresentPredicate)
            .A(q7.a_2.b(8, ogpImage.value), oc.a_2.e, oc.a_2.c)
            .addDisposable()

        // 採用表示
        mapToUrlText(model.distinctComposeState())
            .q(HiringFlagExtractor)
            .z(false)
            .A(q7.a_2.b(8, ogpHiringLabel.value), oc.a_2.e, oc.a_2.c)
            .addDisposable()

        // テキストボックスの入力補正(http対応)
        r7.a_2.a(getEditText())
            .A(UrlSchemeConsumer(this), oc.a_2.e, oc.a_2.c)
            .addDisposable()
        // テキストボックスの入力処理
        r7.a_2.b(getEditText())
            .A(UrlValidityConsumer(this), oc.a_2.e, oc.a_2.c)
            .addDisposable()
        // OGP読み込み処理
        val textChanges = r7.a_2.b(getEditText())
        // Raw text changes are passed to vc.g_2 with a time unit of seconds and this scheduler.
        // Only valid URL strings then reach UrlTextConsumer, on the main thread.
        val unit = TimeUnit.SECONDS
        val scheduler = fd.a_2.b_4
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        vc.g_2(textChanges, unit, scheduler)
            .q(CharSequenceToStringMapper)
            .l(ValidUrlPredicate)
            .observeOnMainObservable()
            .A(UrlTextConsumer(this), oc.a_2.e, oc.a_2.c)
            .addDisposable()

        // enterキーによるOGP読み込み呼び出し
        getEditText().setOnEditorActionListener(
            EditorActionListener(this)
        )

        // テキストボックス削除ボタンの表示有無
        r7.a_2.b(getEditText())
            .q(NonEmptyTextPredicate)
            .A(q7.a_2.b(8, editTextClearButton.value), oc.a_2.e, oc.a_2.c)
            .addDisposable()
        // テキストボックス削除ボタンの操作
        q7.a_2.a(editTextClearButton.value)
            .A(ClearTextConsumer(this), oc.a_2.e, oc.a_2.c)
            .addDisposable()

        // 採用ヘルプボタン
        q7.a_2.a(hiringPostHelpButton.value)
            .A(ActionTriggerConsumer(this), oc.a_2.e, oc.a_2.c)
            .addDisposable()

        // This runs after the edit-text subscriptions, so a prefilled clipboard URL goes through
        // the same scheme, validity and OGP handlers as typed text.
        val clipboardText = AppUiUtils.getClipboardText(context)
        if (URLUtil.isValidUrl(clipboardText)) {
            // isValidUrl already rejects null; let only narrows the type.
            clipboardText?.let {
                getEditText().setText(it)
                getEditText().setSelection(it.length)
            }
        } else {
            // Without a clipboard URL, the OGP container and its progress start hidden.
            updateOgpVisibility(hasUrl = false)
        }
        // Hiring mode shows the help button and swaps the guide text for the job-setting string.
        hiringPostHelpButton.value.visibility = if (hiringMode) View.VISIBLE else View.GONE
        urlGuideText.value.text = if (hiringMode) {
            context.getText(R.string.feed_create_post_job_setting)
        } else {
            context.getText(R.string.feed_create_post_url_guide)
        }
    }

    /**
     * Keeps the caller's tag so dispose(tag) can target it; addDisposable registers without a tag.
     */
    override fun add(disposable: kc.b, tag: String?) {
        disposables.add(disposable, tag)
    }

    fun kc.b.addDisposable() {
        disposables.register(this)
    }

    companion object {
        /**
         * Keeps only states that pass TagItemFilter and maps each one to its OgpInfo. Every OGP
         * binding in init is built on this.
         */
        fun mapToUrlText(stream: vc.h_2<PostComposer.ComposeState>): vc.e0_2<OgpInfo> {
            return stream
                .l(TagItemFilter)
                .q(TagItemMapper)
        }
    }

    fun getEditText() = editText.value

    fun updateOgpVisibility(hasUrl: Boolean) {
        // When showing, stale title and description text is cleared first; hiding leaves them as
        // they are. The progress view always shares the container's visibility.
        if (hasUrl) {
            ogpTitle.value.text = ""
            ogpDescription.value.text = ""
        }
        val newVisibility = if (hasUrl) View.VISIBLE else View.GONE
        ogpContainer.value.visibility = newVisibility
        ogpLoadProgress.value.visibility = newVisibility
    }

    fun interface UrlEditActions {
        fun onAction()
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }

    /**
     * Both branches add the fetch to the model's disposables, not this view's, so dispose here
     * does not cancel it.
     */
    fun fetchOgp(model: PostComposer, url: String) {
        if (hiringMode) {
            model.addToDisposables(
                model.wrapWithLoading(jc.l_2.p(url), isHiring = true)
                    .A(NonNullItemConsumer2, NoOpThrowableConsumer, oc.a_2.c)
            )
        } else {
            model.addToDisposables(
                model.wrapWithLoading(jc.l_2.p(url), isHiring = false)
                    .A(NonNullItemConsumer, NoOpErrorConsumer, oc.a_2.c)
            )
        }
    }
}
