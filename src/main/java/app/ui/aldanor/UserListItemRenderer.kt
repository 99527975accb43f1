/*
 * Fills a selectable person row from a ToggleableItem: card image, avatar, checkbox, name,
 * company, department and title, status icon, and the click and check listeners. Earlier image
 * work on the card and avatar is cancelled or cleared before new images are set, so a reused row
 * doesn't keep another person's image. The check listener is removed first and installed last, so
 * setting isChecked during bind never reports a selection change.
 */
package app.ui.aldanor

import app.cardimage.setEndDrawable
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadShimmerImage
import app.person2.ToggleableItem
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import kotlin.NoWhenBranchMatchedException
import net.dorviria.domain.card.CardImage
import option.NoneOption
import option.SomeOption
import views.cancelImageLoad

class UserListItemRenderer(
    private val departmentAndTitleViewBinder: DepartmentTitleHolderBinder,
    private val imageLoader: EightImageLoader,
    private val userIconImageBinder: ProfileIconBinder
) {

    fun bind(holder: UserListItemHolder, item: ToggleableItem, onSelectionChanged: (Boolean) -> Unit) {
        holder.checkBox.setOnCheckedChangeListener(null)

        val cardImage = item.cardImage
        holder.cardView.cancelImageLoad()

        // Only Url and NoImage are handled. Any other CardImage throws
        // NoWhenBranchMatchedException, as does any other Option for the icon below.
        when (cardImage) {
            is CardImage.Url -> {
                val cardView = holder.cardView
                // The shimmer load's return value is kept as the card view's tag.
                cardView.tag = imageLoader.loadShimmerImage(
                    cardImage,
                    cardView.imageView,
                    cardView.shimmerLayout,
                    false,
                    null
                )
            }
            is CardImage.NoImage -> {
                // NoImage shows its placeholder resource without any loader call.
                holder.cardView.setImageResource(cardImage.placeholderRes)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // ユーザーアイコン読み込み
        val userIcon = item.userIcon
        // Only a Clearable tag is cleared, and a null or other tag is skipped.
        val clearableTarget = holder.avatarView.getTag() as? Clearable
        clearableTarget?.clear()
        when (userIcon) {
            is SomeOption -> {
                userIconImageBinder.bindProfileIcon(
                    holder.avatarView,
                    userIcon.value,
                    null
                )
            }
            is NoneOption -> {
                // Having no icon sets a null drawable, so the previous avatar is removed.
                holder.avatarView.setImageDrawable(null)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // チェックボックス
        holder.checkBox.isChecked = item.isEnabled

        // 名称
        holder.name.text = item.nameOrUpdatingStatus

        // 会社名
        holder.subtitleView.text = item.companyName

        departmentAndTitleViewBinder.bindDepartmentTitle(holder, item.department, item.title)

        // ステータスアイコン
        holder.name.setEndDrawable(item.linkStatusIcon.iconResId)

        // チェックボックスを選択した際の処理をセット
        holder.checkBox.setOnCheckedChangeListener(
            SelectionChangeListener(onSelectionChanged)
        )

        // カードのクリック処理をセット
        holder.view.setOnClickListener(CardClickListener(holder))
    }
}
