/*
 * Serves as two callbacks whose target is cast per method. accept loads an existing post into a
 * PostComposer, and inject fills a JobChangeIntentionCareerSettingAppealDialogFragment from an
 * AppComponent. Any one instance can serve only one of the two roles, because calling the other
 * method throws ClassCastException on target. accept first stores the post id and rebuilds the
 * mentionable message. It saves that message to the mention controller and publishes it. Only
 * after that does it load the attachment, shared link or source post that matches the post kind.
 */
package app.feed.createpost

import app.background.HomeTabChangeUseCase
import app.feed.createpost.PostComposer.ComposeState.Attachment.Edit
import app.feed.parser.toMention
import app.feed.parser.PostQueries
import app.feed.post.PostKind
import app.injection3.AppComponent
import app.model.PostEntity
import app.model.PostReference
import app.model.Profile2
import app.model.TagEntity
import dagger.android.AndroidInjector
import io.reactivex.rxjava3.functions.Consumer
import app.jobchange.JobChangeIntentionStatusStoreImpl
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionCareerSettingAppealDialogFragment
import net.dorviria.domain.mention.MentionMessageParser

// Shared by several callbacks; each method casts target to the type it works on.
class MentionMessageHandler(
    val target: Any
) : Consumer<Any>, AndroidInjector<Any> {

    // Fills the composer from an existing post.
    override fun accept(t: Any) {
        val post = t as PostEntity
        val composer = target as PostComposer
        // This is set before the mention check below, so it stays set even if that check throws.
        composer.pendingUrl = post.postId
        val messageText = post.message
        val mentions = post.mentions.map { it.toMention() }
        // The resolver is assigned inside apply, before toMentionableMessage runs, so the
        // composer's mapper takes part in building the message.
        val mentionableMessage = MentionMessageParser(messageText, mentions)
            .apply { resolver = composer.mentionableMessageMapper }
            .toMentionableMessage()
        val mentionController = composer.mentionController
        // This is a reference comparison: any object other than the controller's own message
        // counts as an undetermined mention and aborts the load.
        if (mentionController.currentMessage !== mentionController.message) {
            throw UnsupportedOperationException("Cannot set mentionable message until mention is determined.")
        }
        // The message is saved to the controller first and then pushed to the composer's
        // mentionableMessage, so listeners see a message the controller already holds.
        mentionController.save(mentionableMessage)
        composer.mentionableMessage.accept(mentionableMessage)

        // Posts of any kind not listed here leave the composer with the text and mentions only.
        when (PostQueries.getPostType(post)) {
            PostKind.USER_POST -> {
                (post.postEntity as? TagEntity)?.items?.firstOrNull()?.let { imagePost ->
                    imagePost.thumbnailUrl?.let {
                        // Only the first item's thumbnail is used, and nothing changes if
                        // postEntity is not a TagEntity or the item or its thumbnail is missing.
                        composer.updateState(Edit(it))
                    }
                }
            }
            PostKind.SHARED_LINK, PostKind.SHARED_LINK_WEB,
            PostKind.SHARED_LINK_USER, PostKind.COMPANY_SHARED_LINK,
            PostKind.USER_SHARED_LINK_OF_REQUIREMENT, PostKind.COMPANY_SHARED_LINK_OF_REQUIREMENT -> {
                (post.postEntity as? Profile2)?.let {
                    // A postEntity that is not a Profile2 leaves the shared link unloaded.
                    composer.loadSharedLink(it.author)
                }
            }
            // This branch casts without a check, so a POST_SHARE post whose postEntity is not a
            // PostReference throws ClassCastException, while a null target just skips loading.
            PostKind.POST_SHARE -> {
                (post.postEntity as PostReference).target?.let {
                    composer.loadSourcePost(it.postId)
                }
            }
            else -> { }
        }
    }

    override fun inject(t: Any) {
        val fragment = t as JobChangeIntentionCareerSettingAppealDialogFragment
        val component = target as AppComponent
        // The Android injector is set before the remaining fields.
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector())
        fragment.activityIntentResolver = component.activityIntentResolverProvider.get()
        // A new HomeTabChangeUseCase is built on every injection.
        fragment.homeTabChangeUseCase = HomeTabChangeUseCase(
            component.contextProvider.get(),
            component.tabStateRepositoryProvider.get()
        )
        fragment.actionLogger = AppComponent.actionLogger(component)
        fragment.jobChangeIntentionStatusStore =
            JobChangeIntentionStatusStoreImpl(component.jobChangeIntentionStatusRepositoryProvider.get())
    }
}
