package app.feed.action

import usecase.SingleUseCase

/**
 * フィードを読み込むタスク。
 */
interface PostFeedTask : SingleUseCase<Unit>
