/*
 * A single click listener that acts in one of two ways, chosen by which constructor built it. The
 * three untyped fields take different types per kind, and onClick casts them back.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.actionlog.articlePropsJson
import app.feed.post.JsonNodeWrapper
import app.feed.post.LinkedCompanyNewsPostItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CardClickListener2 : View.OnClickListener {
  /**
   * 0 logs and opens an article URL; 1 launches a coroutine at most once at a time.
   */
  val kind: Int
  val owner: Any
  val target: Any
  val payload: Any?

  constructor(postItemDeps: PostItemDeps, article: LinkedCompanyNewsPostItem.RelatedCompanyNewsArticle, articleProps: JsonNodeWrapper?) {
    this.kind = 0
    this.owner = postItemDeps
    this.target = article
    this.payload = articleProps
  }

  /**
   * The ObjectRef can be shared, so listeners holding the same ref see each other's running job.
   */
  constructor(proxyState: Ref.ObjectRef<Job?>, lifecycleCoroutineScope: LifecycleCoroutineScope, suspendLambda: Function2<*, *, *>) {
    this.kind = 1
    this.owner = proxyState
    this.target = lifecycleCoroutineScope
    this.payload = suspendLambda
  }

  override fun onClick(v: View) {
    when (this.kind) {
      0 -> {
        val binder = this.owner as PostItemDeps
        val state = this.target as LinkedCompanyNewsPostItem.RelatedCompanyNewsArticle

        // Logs the click with the article UUID and optional props before the URL is opened.
        binder.actionLogger.logIndexed(111035002, articlePropsJson(state.articleUUID,payload as JsonNodeWrapper?))
        binder.postItemActions.openUrl(state.url)
      }
      else -> {
        // Ignores the click while the previously launched job is still running.
        val proxyState = this.owner as Ref.ObjectRef<Job?>
        val job = proxyState.element
        // A null job means nothing has been launched yet, and a completed or cancelled job is
        // inactive, so either case allows a new launch.
        if (job == null || !job.isActive) {
          // Storing the new Job back into the ref is what makes later clicks see it as running.
          proxyState.element = (this.target as LifecycleCoroutineScope)
            .launch { (payload as suspend (View) -> Unit)(v) }
        }
      }
    }
  }
}
