/*
 * Wires the post editor screen to a PostComposer. On construction it looks up the views, fills the
 * author header, and subscribes view updates to the composer's state stream and message stream.
 * Each subscription goes into one DisposableGroup, so dispose can tear them down, optionally by
 * group name. Taps on the example button, attached image and company tag area reach the listener
 * through small Consumer classes. The mention helpers tie the edit text, the candidates list and
 * the scroll area together, and the public methods edit the message text or open the keyboard
 * after construction.
 */
package net.dorviria.component.createPost.ui

import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.image4.EightImageLoader
import imageresult.ImageResultConsumer
import app.person2.IntegerSource
import mapping.InitialValueMapper
import app.mention.MentionCandidateInitializer
import app.mention.MentionEditTextInitializer
import net.dorviria.R
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.common.ui.views.ColoredJoinTextView
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.domain.store.profile.MyProfile
import onair2.CreatePostAction
import app.feed.post2.AttachmentTypeCheckMapper
import app.feed.post2.CompanyTagsRenderer
import app.feed.post2.CreatePostHintType
import app.feed.post2.ErrorIgnoringConsumer
import app.feed.post2.EventPreviewHolder
import app.feed.post2.EventPreviewRenderer
import app.feed.post2.HintTextMapper
import app.feed.post2.ImageInfoCastMapper
import app.feed.post2.ImageInfoConsumer
import app.feed.post2.ImageInfoPredicate
import app.feed.post2.MentionTextWatcher
import app.feed.post2.NonShareEventMapper
import app.feed.post2.OgpFetchMapper
import app.feed.post2.OptionalInfoConsumer
import app.feed.post2.PersonTargetCaster
import app.feed.post2.PersonTargetFilter
import app.feed.post2.PostEventHandler
import app.feed.post2.ShareEventFilter
import app.feed.post2.ShareEventMapper
import app.feed.post2.SharedPostRenderer
import app.feed.post2.TagEventFilter
import app.feed.post2.TagEventMapper
import app.feed.post2.ThrowableLogConsumer
import app.feed.createpost.PostComposer
import app.feed.createpost.HasOptionalInfoCombiner
import io.reactivex.rxjava3.core.Observable
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.observeOnMainThread
import mention.MentionPersonRepository
import textbinding.TextHintConsumer
import app.mention2.MentionSpanStyler
import viewutil.setDescription
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * [CreatePostActivity]の「エディタ制御」関係のクラス
 */
@StabilityInferred(parameters = 0)
class CreatePostEditorController(
        val context: CreatePostActivity,
        val view: View,
        val model: PostComposer,
        val hintType: CreatePostHintType,
        myProfile: MyProfile,
        val listener: CreatePostActivity,
        val isCompact: Boolean,
        eightImageLoader: EightImageLoader,
        val mentionElementDecorator: MentionSpanStyler,
        searchablePersonStorage: MentionPersonRepository,
        val linkedPersonCountStore: IntegerSource
) : DisposableContainer {
    /**
     * Callbacks for editor taps; the click consumers call them on listener, which is passed in as
     * the activity itself.
     */
    interface CreatePostEditorListener {
        fun onSelectedPhotoClick()
        fun onCompanyTagAreaClick()
        fun onExampleClick()
    }

    /**
     * Holds every subscription made in init; add, dispose and addDisposable all delegate to it.
     */
    private val disposables = DisposableGroup()

    /**
     * Assigned once in init, wrapping photoSectionView with the image loader.
     */
    val photoSection: EventPreviewHolder
    /**
     * Assigned once in init; unlike photoSection it also takes the person repository.
     */
    internal val linkedPersonSection: EventPreviewRenderer

    /**
     * Each view is looked up only on first access and then reused, so view must be inflated before
     * any of these is read.
     */
    private val profileImage: ImageView by lazy {
        view.findViewById<ImageView>(R.id.profile_image)
    }
    private val userNameText: ColoredJoinTextView by lazy {
        view.findViewById<ColoredJoinTextView>(R.id.user_name_text)
    }
    private val exampleButton: View by lazy {
        view.findViewById<View>(R.id.example_button)
    }
    val editText: MentionableEditText by lazy {
        view.findViewById<MentionableEditText>(R.id.edit_text)
    }
    private val photoSectionView: View by lazy {
        view.findViewById<View>(R.id.photo_section)
    }
    private val linkedPersonSectionView: View by lazy {
        view.findViewById<View>(R.id.linked_person_section)
    }
    private val actionButton: View by lazy {
        view.findViewById<View>(R.id.action_button)
    }
    private val optionalArea: View by lazy {
        view.findViewById<View>(R.id.optional_area)
    }
    val attachedImage: ImageView by lazy {
        view.findViewById<ImageView>(R.id.attached_image)
    }
    val rootContentView: View by lazy {
        view.findViewById<View>(R.id.root_content_view)
    }
    val companyTagArea: View by lazy {
        view.findViewById<View>(R.id.company_tag_area)
    }
    val companyTagList: View by lazy {
        view.findViewById<View>(R.id.company_tag_list)
    }
    private val mentionCandidates: RecyclerView by lazy {
        view.findViewById<RecyclerView>(R.id.mention_candidates)
    }
    private val contentArea: ContentAreaScrollView by lazy {
        view.findViewById<ContentAreaScrollView>(R.id.content_area)
    }

    init {
        val mentionCandidateInitializer = MentionCandidateInitializer(context)
        DisposableGroup()

        // Reading photoSectionView here is its first access, which triggers its lookup.
        photoSection = EventPreviewHolder(
            photoSectionView,
            eightImageLoader
        )

        linkedPersonSection = EventPreviewRenderer(
            linkedPersonSectionView,
            eightImageLoader,
            searchablePersonStorage
        )

        /* binds view */
        val mentionCandidateAdapter = MentionCandidatesAdapter(model.mentionController)

        // Loads the signed-in profile's icon into profileImage using the view's own context.
        eightImageLoader.loadMyProfileIcon(view.context, profileImage)

        // 自分の名前
        val fullName = myProfile.fullName
        // Two parts, each with its own color: the full name first, then the honorific string
        // resource.
        userNameText.setTexts(listOf(
            Pair(fullName, R.color.very_dark_gray),
            Pair(context.getString(R.string.feed_create_post_mr_or_mrs), R.color.medium_gray)
        ))
        // Only the bare name goes to setDescription, without the honorific.
        userNameText.setDescription(fullName)

        // Taps emit Unit and ExampleClickConsumer forwards them; ON_ERROR_MISSING sends any stream
        // error to RxJavaPlugins.onError instead of handling it here.
        addDisposable(exampleButton.clicks()
            .subscribe(ExampleClickConsumer<Any>(this),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            ))

        // editor hint
        addDisposable(model.observeState()
            .observeOn(Schedulers.io())
            .map(HintTextMapper(this))
            .observeOnMainThread()
            .subscribe(
                TextHintConsumer(editText),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
            ))

        // Takes only the first message value; if the stream completes empty, firstOrError fails
        // with NoSuchElementException, which goes to ON_ERROR_MISSING.
        val initialInputSingle = model.mentionableMessage.firstOrError().map(InitialValueMapper(this))
        // The observer is built by hand so the same object can be kept as the Disposable after
        // subscribing.
        val initialInputObserver = ConsumerSingleObserver(PostEventHandler(this, 0), Functions.ON_ERROR_MISSING)
        initialInputSingle.subscribe(initialInputObserver)
        // Added after subscribe; if the Single has already succeeded, disposing it later has no
        // effect.
        addDisposable(initialInputObserver)

        /* init Mention */
        MentionEditTextInitializer.attachMentionInput(
            model.personSuggestionProvider,
            model.mentionController,
            listOf(MentionTextWatcher(this)),
            model.mentionSpanFactory,
            editText
        )

        // rxbinding's visibility(View.GONE) consumer sets VISIBLE on true and GONE on false, so
        // NonShareEventMapper must yield Boolean; the other visibility subscriptions below work
        // the same way.
        addDisposable(model.observeState()
            .map(NonShareEventMapper)
            .subscribe(actionButton.visibility(View.GONE), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        // Each tap on the action button goes to CreatePostAction with this controller.
        addDisposable(actionButton.clicks()
            .subscribe(CreatePostAction(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        // Only states passing TagEventFilter reach OptionalInfoConsumer; the rest are dropped, not
        // mapped.
        addDisposable(model.observeState()
            .filter(TagEventFilter)
            .subscribe(OptionalInfoConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        // Photo section visibility follows TagEventMapper's Boolean for every state.
        addDisposable(model.observeState()
            .map(TagEventMapper)
            .subscribe(photoSectionView.visibility(View.GONE), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        // optionalArea visibility comes from the message and the post state together.
        val optionalAreaVisibility = Observable.combineLatest(
            model.mentionableMessage, model.observeState(), HasOptionalInfoCombiner)
        // combineLatest emits nothing until both the message and the state have emitted at least
        // once, then again on each change of either.
        addDisposable(optionalAreaVisibility
            .subscribe(optionalArea.visibility(View.GONE), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        // SharedPostRenderer sees only states that pass ShareEventFilter.
        addDisposable(model.observeState()
            .filter(ShareEventFilter)
            .subscribe(SharedPostRenderer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        // Linked-person section visibility comes from ShareEventMapper on every state.
        addDisposable(model.observeState()
            .map(ShareEventMapper)
            .subscribe(linkedPersonSectionView.visibility(View.GONE), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        addDisposable(optionalAreaVisibility
            .subscribe(optionalArea.visibility(View.GONE), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        // attachedImage is shown only when AttachmentTypeCheckMapper yields true and is GONE
        // otherwise.
        addDisposable(model.observeState()
            .map(AttachmentTypeCheckMapper)
            .subscribe(attachedImage.visibility(View.GONE), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        // Keeps image states, casts them, and delivers on the main thread so ImageInfoConsumer can
        // touch views; errors go to ThrowableLogConsumer instead of ON_ERROR_MISSING.
        addDisposable(model.observeState()
            .filter(ImageInfoPredicate)
            .map(ImageInfoCastMapper)
            .observeOn(Schedulers.io())
            .observeOnMainThread()
            .subscribe(ImageInfoConsumer(this), ThrowableLogConsumer, Functions.EMPTY_ACTION))
        // Each matching state starts an OGP image fetch. With maxConcurrency Int.MAX_VALUE, all
        // fetches run at once, and bitmaps reach ImageResultConsumer in completion order, not
        // state order. Any error ends this whole chain and goes to ErrorIgnoringConsumer.
        addDisposable(model.observeState()
            .filter(PersonTargetFilter)
            .map(PersonTargetCaster)
            .flatMap({ OgpFetchMapper(eightImageLoader).apply(it) as Observable<android.graphics.Bitmap> }, Int.MAX_VALUE)
            .subscribe(ImageResultConsumer(this, 2), ErrorIgnoringConsumer, Functions.EMPTY_ACTION))

        /* init Click listener */
        addDisposable(attachedImage.clicks()
            .subscribe(
                PhotoClickConsumer<Any>(this),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
            ))

        // Connects the suggestion stream to the candidates list with the scroll area and edit
        // text; any return value is discarded, so nothing from this call joins disposables.
        mentionCandidateInitializer.bindCandidates(
            model.mentionSuggestions,
            mentionCandidates,
            contentArea,
            editText,
            mentionCandidateAdapter
        )

        // CompanyTagsRenderer gets every state, unfiltered.
        addDisposable(model.observeState()
            .subscribe(CompanyTagsRenderer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))

        // Tag area taps go through CompanyTagAreaClickConsumer to the listener.
        addDisposable(companyTagArea.clicks()
            .subscribe(
                CompanyTagAreaClickConsumer<Any>(this),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
            ))

    }

    /**
     * Adds under groupName in the shared group, so dispose(groupName) can later release that group
     * on its own.
     */
    override fun add(disposable: Disposable, groupName: String?) {
        disposables.add(disposable, groupName)
    }

    /**
     * Disposes whatever the shared group holds for groupName.
     */
    override fun dispose(groupName: String?) {
        disposables.dispose(groupName)
    }

    /** Shows the photo picked for a new post in the attached image view. */
    fun showImageInfo(info: PostComposer.ComposeState.Attachment.NewPost) {
        // This runs on the caller's thread, which must be the main thread since it updates a view;
        // ImageView reads and decodes the URI synchronously here.
        attachedImage.setImageURI(info.uri)
    }

    /** Puts the mention trigger at position, as one text change. */
    fun insertMentionTrigger(position: Int) {
        // The insert is grouped as one batch edit for the input method. position must be within
        // 0..length or insert throws; for example, "Hi" with position 2 becomes "Hi@". The !!
        // throws if there is no text.
        editText.beginBatchEdit()
        editText.text!!.insert(position, "@")
        editText.endBatchEdit()
    }

    /** Replaces the selected range with the mention trigger, as one text change. */
    fun replaceWithMentionTrigger(range: IntRange) {
        editText.beginBatchEdit()
        // range.first and range.last are passed as start and end offsets; for example, "Hello"
        // with 1..3 replaces offsets 1 and 2, giving "H@lo".
        editText.text!!.replace(range.first, range.last, "@")
        editText.endBatchEdit()
    }

    /** Focuses the message and opens the keyboard, above which the trigger's candidates show. */
    fun showMentionCandidates() {
        // Focus comes first so that showSoftInput targets editText; the 0 passes no flags.
        editText.requestFocus()
        (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
            as android.view.inputmethod.InputMethodManager).showSoftInput(editText, 0)
    }

    /**
     * Every subscription in init comes through here; it delegates to the group's addDisposable
     * with no group name.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.addDisposable(disposable)
    }

}
