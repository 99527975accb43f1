package app.mypage

import career.ui.state.JobDescription
import mc.h_2

/**
 * Returns the job description's value string unchanged.
 */
object TextValueExtractor : h_2<JobDescription, String> {
  override fun apply(item: JobDescription): String = item.value
}
