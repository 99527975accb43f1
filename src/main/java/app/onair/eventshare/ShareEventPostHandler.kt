package app.onair.eventshare

import zalmelor.ZalmeLorNewsStoreImpl
import app.model.PostEntity
import app.model.Post
import net.dorviria.domain.onAir.OnAirEventId
import option.SomeOption
import report.recommendation.ZalmeLorNews
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * [EventDetailLoader] ではイベントIDの更新を、[ZalmeLorNewsStoreImpl] では結果の反映を行う
 */
class ShareEventPostHandler(val bind: Any) :
    Function<PostEntity, Single<PostEntity>>,
    Consumer<ZalmeLorNews> {

    /**
     * 投稿の詳細からイベントIDを取り出して更新し、投稿を返す
     *
     * @param post イベントシェアの投稿
     */
    override fun apply(post: PostEntity): Single<PostEntity> {
        // Here bind must be an EventDetailLoader, or the cast throws ClassCastException.
        val loader = bind as EventDetailLoader
        // The post detail must be the event-share Post (its timestamp holds the event id), or the
        // cast throws.
        val onAirEventId = OnAirEventId((post.detail as Post).timestamp)
        val updateUseCase = loader.updateCreateEventSharePostItemEventIdUseCase
        // Once the event id update finishes, the original post is passed on unchanged.
        return Single.fromCallable(OnAirEventTask(updateUseCase, onAirEventId))
            .map { post }
    }

    /**
     * 受け取った内容をストアの結果に流す
     *
     * @param news 受け取った内容
     */
    override fun accept(news: ZalmeLorNews) {
        (bind as ZalmeLorNewsStoreImpl).resultSubject.accept(SomeOption(news))
    }

}
