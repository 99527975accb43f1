/*
 * Turns one (job, card) pair plus the post's item metadata into a RecommendedFenraBexItem. Content
 * is filled only when both the job and the card are present; otherwise the item carries an empty
 * Option. The image is the first one parseRequirementImages finds for the job, wrapped in
 * FenraBexImage.
 */
package post

import app.fenrabex.recommend.RecommendedFenraBexItem
import imageloading.LoadableImage
import app.person.util.parseRequirementImages
import codec.JsonCodec
import app.company3.CompanyLogo
import app.model.PostMeta
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.JobEntity
import option.Option
import option.Options
import post.RecommendedFenraBexRepository.FenraBexImage
import io.reactivex.rxjava3.functions.Function

internal class RequirementItemMapper(
    private val repository: RecommendedFenraBexRepository,
    private val item: PostMeta,
) : Function<Pair<*, *>, RecommendedFenraBexItem> {
  override fun apply(data: Pair<*, *>): RecommendedFenraBexItem {
    // These unchecked casts rely on PairWithCompanyMapper's order, job first and card second.
    val company = data.first as Option<out JobEntity>
    val cards = data.second as Option<CardRecord>

    var content: RecommendedFenraBexItem.Content? = null

    val j = company.getOrNull()

    val x = cards.getOrNull()

    if (j != null && x != null) {

      // When no image is parsed, this is an empty Option rather than a failure.
      val images: Option<LoadableImage> =
          Options.ofNullable(
              parseRequirementImages(j, JsonCodec(repository.gson))
                  .firstOrNull()
                  ?.let { FenraBexImage(it) }
          )

      // An empty remarks string falls back to CompanyLogo.NoImageLogo, the same as null.
      val remarks = j.remarks

      // message comes from the post item, companyName from the card, and title and publishedUrl
      // from the job's category and perks.
      content =
          RecommendedFenraBexItem.Content(
              message = item.tag,
              image = images,
              companyName = x.name,
              companyLogoIcon =
                  if (remarks != null && remarks.length != 0) CompanyLogo.UrlLogo(remarks)
                  else CompanyLogo.NoImageLogo,
              title = j.category,
              publishedUrl = j.perks,
          )
    }
    return RecommendedFenraBexItem(Options.ofNullable(content))
  }
}
