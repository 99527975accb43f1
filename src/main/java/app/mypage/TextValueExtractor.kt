/*
 * Pulls the plain string value out of a job description so stream pipelines can map to it.
 */
package app.mypage

import career.ui.state.JobDescription
import io.reactivex.rxjava3.functions.Function

object TextValueExtractor : Function<JobDescription, String> {
  override fun apply(item: JobDescription): String = item.value
}
