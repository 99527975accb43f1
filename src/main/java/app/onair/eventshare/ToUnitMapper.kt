package app.onair.eventshare

import app.model.PostEntity

/**
 * 投稿をUnitに変換するマッパー
 */
object ToUnitMapper : mc.h_2<PostEntity, Unit> {
    /**
     * Discards the post so the chain ends in Unit, as singleFor declares.
     */
    override fun apply(param: PostEntity) = Unit
}
