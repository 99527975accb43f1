/*
 * Loads a post by id and runs it through a chain of steps, most of which receive this loader to
 * reach its dependencies. The post is read through CallableTask on the io scheduler, and
 * LabelEditInjector's Observable is then narrowed to one post. Next come
 * SecurityFragmentSubcomponent and ShareEventPostHandler, which updates the share's event id.
 * MentionHandler runs on success, and the result is reduced to Unit.
 */
package app.onair.eventshare

import app.background.PostLoader
import app.onair2.OnAirEventRepository
import app.person.store.SecurityFragmentSubcomponent
import app.realm.LiveRealm
import app.task.CallableTask
import app.ui.label.LabelEditInjector
import mention.MentionPersonRepository
import mention2.MentionHandler
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.common.ui.mention.MentionCandidatesActions
import net.dorviria.domain.mention.MentionResolver
import net.dorviria.domain.mention.MentionStorageHolder
import net.dorviria.domain.post.PostId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.model.PostEntity
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 投稿を読み込み、イベントシェア投稿のイベントIDを更新するユースケース
 */
class EventDetailLoader(
    override val dispatcher: UseCaseExecutor,
    searchablePersonStorage: MentionPersonRepository,
    val mentionableMessageRepository: MentionCandidatesActions,
    val updateCreateEventSharePostItemEventIdUseCase: OnAirSharePostSource,
    val postsUseCase: PostLoader,
    val realmManager: LiveRealm,
    val eventRepository: OnAirEventRepository,
    val loadEventDetailUseCase: LoadEventDetailUseCase
) :
    ParamUseCase<PostId, Unit> {
    /**
     * Built once per loader from the person repository passed to the constructor.
     */
    val mentionUseCase =
        MentionResolver(MentionStorageHolder(searchablePersonStorage))

    /**
     * The suppression covers the unchecked cast of LabelEditInjector's result to
     * Observable<PostEntity>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun singleFor(postId: PostId): Single<Unit> {
        // singleOrError fails the load if the Observable emits no post or more than one.
        val loaded = Single.fromCallable(CallableTask(this, postId, 1))
            .flatMap { (LabelEditInjector(this, postId).apply(it) as Observable<PostEntity>).singleOrError() }
            .subscribeOn(Schedulers.io())
        val withEvent = loaded.flatMap(SecurityFragmentSubcomponent(this))
        // 投稿詳細のイベントIDを更新する
        val updated = withEvent.flatMap(ShareEventPostHandler(this))
        // A throw inside MentionHandler turns the success into an error before the Unit mapping.
        return updated.doOnSuccess(MentionHandler(this)).map(ToUnitMapper)
    }

}
