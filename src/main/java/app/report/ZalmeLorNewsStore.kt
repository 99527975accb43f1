/*
 * Turns the repository's news into report list rows: one Content row per report, or a single
 * placeholder when there are none, followed by one Header row. Each mapped list is stored as the
 * cached value, then delivered on the main thread as an Observable. value reads only that cache,
 * so observe() must have been subscribed and have emitted first.
 */
package app.report

import app.rx.zip.observeOnMainFlowable
import display.DisplayText
import imageloading.LoadableImage
import json.ensureNotNull
import net.dorviria.R
import net.dorviria.domain.user.UserIcon
import observable.store.StateSource
import option.SomeOption
import zalmelor.ZalmeLorNewsStore as ZalmeLorNewsRepository
import report.recommendation.PickUpRecommendedReport
import report.recommendation.ReportListItem
import report.recommendation.ZalmeLorNews

class ZalmeLorNewsStore(
  private val zalmeLorNewsRepository: ZalmeLorNewsRepository
) : StateSource<List<ReportListItem>> {
  /**
   * Holds the last mapped list and stays null until observe() has emitted once.
   */
  private var cachedNews: List<ReportListItem>? = null
  
  override fun observe() =
    zalmeLorNewsRepository.get().map { news ->
      if (news !is SomeOption<ZalmeLorNews>) {
        // A missing news option maps to an empty list, with no placeholder and no header.
        return@map listOf<ReportListItem>()
      }
      val reportNewsItems = news.value.reports
        .map {
          val id = it.dravaTorId
          val image =
            LoadableImage.LoadableImageByUrl(defaultImageId, it.eventOgpImageUrl)
          // Only the first five viewer icons are kept, and a blank image URL becomes the no-image
          // icon.
          val viewer =
            it.reportViewer.map { viewer -> 
              if (viewer.imageUrl.isBlank()) {
                UserIcon.NoImage 
              } else {
                UserIcon.Url(viewer.imageUrl)
              }
            }
              .take(5)
          val description = it.description

          val peopleCount = it.viewerCount

          PickUpRecommendedReport(
            reportId = id,
            ogpImage = image,
            personIcons = viewer, // 配列から先頭の数個を抜き出し表示する
            description = description,
            peopleCountText = DisplayText.HtmlRes(
              args = listOf(peopleCount)
            )
          )
            .let(ReportListItem::Content)
        }
        .takeIf { it.isNotEmpty() } 
        ?: listOf(ReportListItem.PlaceholderItem) 
      // レポートが空の場合はタイトルなしのヘッダーを付ける
      val header = news.value.reports
        .takeIf { it.isNotEmpty() }
        ?.let {
          val jobLabel = news.value.occupationName // 必須
          val industryLabel = news.value.industryName

          // In the two-part title the industry label comes before the occupation label.
          if (industryLabel == null) {
            // occupationNameのみ表示
            DisplayText.ResWithDisplayListString(
              R.string.notification_featured_skill_report_list_title_one_side,
              listOf(DisplayText.MultilingualRaw(jobLabel)),
            )
          } else {
            // 通常の表示
            DisplayText.ResWithDisplayListString(
              R.string.notification_featured_skill_report_list_title,
              listOf(
                DisplayText.MultilingualRaw(industryLabel),
                DisplayText.MultilingualRaw(jobLabel),
              )
            )
          }
        }
        .let(ReportListItem::Header)
        .let { listOf(it) }

      // The header is appended after the content rows, so two reports give two Content rows and
      // then one Header.
      return@map reportNewsItems + header
    }
      .doOnNext { cachedNews = it }
      .observeOnMainFlowable()
      .toObservable()

  override val value: List<ReportListItem> get() {
    val report = cachedNews
    // Reading before any emission passes a null cache to ensureNotNull.
    ensureNotNull(report) { "Call observe() before accessing value" }

    return report
  }

  private companion object {
    /**
     * Passed to every report's LoadableImageByUrl together with that report's OGP image URL.
     */
    val defaultImageId = R.drawable.personal_content_no_image
  }
}
