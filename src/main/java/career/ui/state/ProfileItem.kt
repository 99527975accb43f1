/*
 * Models the rows of a profile screen as a sealed hierarchy in which every item carries an
 * ItemKind, and every kind carries the string resource id that resId exposes. Items differ by
 * their extra data, such as a bare title or a title with label text and color. Kinds either take
 * any string resource from the caller (the Resource*Kind classes), or fix their own resource and
 * may carry a flag or a PromotionTransition target.
 */
package career.ui.state

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import net.dorviria.R
import transition.kinds.PromotionTransition

/**
 * プロフィールの項目を表す。
 */
sealed class ProfileItem(open val kind: ItemKind) {
    /**
     * The resource id is set at construction and is the only state all kinds share; without an
     * equals override, two kinds built with the same id are still unequal objects.
     */
    sealed class ItemKind(@param:StringRes val resId: Int) {
        /**
         * The text is always the premium appeal string, so only the attached PromotionTransition
         * differs between instances.
         */
        class PremiumAppealKind(val premiumPromotion: PromotionTransition) : ItemKind(R.string.profile_item_company_premium_appeal)

        /**
         * These Resource*Kind classes differ only by type, so a handler can tell the role of a row
         * by its class while the caller chooses the string.
         */
        class ResourceTextKind(@param:StringRes textId: Int) : ItemKind(textId)
        class ResourceTitleKind(@param:StringRes textId: Int) : ItemKind(textId)
        class ResourceBadgeKind(@param:StringRes textId: Int) : ItemKind(textId)
        class ResourceLabelKind(@param:StringRes textId: Int) : ItemKind(textId)
        class ResourceNoticeKind(@param:StringRes textId: Int) : ItemKind(textId)
        class ResourceHintKind(@param:StringRes textId: Int) : ItemKind(textId)
        class ResourceActionKind(@param:StringRes textId: Int) : ItemKind(textId)
        class ResourceSubtitleKind(@param:StringRes textId: Int) : ItemKind(textId)

        /**
         * このクラスのインスタンスはすべて等しいとみなされる。
         */
        class MyDorviRiaKind(@param:StringRes labelId: Int) : ItemKind(labelId) {
            /**
             * Equality ignores labelId, so any MyDorviRiaKind equals Instance whatever label it
             * was built with.
             */
            override fun equals(other: Any?): Boolean = this === other || other is MyDorviRiaKind

            /**
             * Returns one fixed value for every instance so that hashing agrees with equals, which
             * treats all instances as equal.
             */
            override fun hashCode(): Int = 313029933

            /**
             * Leaves out the label id, matching equals, which ignores it.
             */
            override fun toString(): String = "MyDorviRia"

            companion object {
                /**
                 * Exposed as a static field so Java callers can read MyDorviRiaKind.Instance
                 * directly.
                 */
                @JvmField
                val Instance = MyDorviRiaKind(labelId = R.string.profile_item_my_eight_card)
            }
        }
        /**
         * Has no state besides its fixed resource, and compares by identity.
         */
        class BirthDateSexKind() : ItemKind(resId = R.string.profile_item_card_birth_date_sex)
        /**
         * The enabled flag is not part of equality, since this is a plain class without an equals
         * override.
         */
        class ContactCollaborationKind(val enabled: Boolean) : ItemKind(resId = R.string.profile_item_contact_collaboration_android)
        class CardDataDownloadKind(val enabled: Boolean) : ItemKind(resId = R.string.profile_item_card_data_download)
    }

    /**
     * タイトルのみの項目を表す。
     */
    data class TitleItem(override val kind: ItemKind) : ProfileItem(kind = kind) {
        /**
         * Prints the kind through its own toString, so only MyDorviRiaKind shows a readable name
         * here.
         */
        override fun toString(): String = "Title(kind=$kind)"
    }

    /**
     * ラベルを持つ項目を表す。
     */
    data class TitleAndLabelItem(
        override val kind: ItemKind,
        val label: String,
        @param:ColorInt val labelColor: Int,
    ) : ProfileItem(kind = kind) {
        /**
         * Equality covers kind, label and labelColor, and kind compares by identity except for
         * MyDorviRiaKind.
         */
        override fun toString(): String = "TitleAndLabel(kind=$kind, label=$label, labelColor=$labelColor)"
    }

    /**
     * "new"タグを持つ項目を表す。
     * [kind] を持たないため、生成すると常に例外となる。
     */
    class TitleWithNewItem protected constructor() : ProfileItem(kind = null!!) {
        override fun equals(other: Any?): Boolean = this === other || other is TitleWithNewItem

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "TitleWithNew(kind=null)"
    }

    /**
     * 外部サービス連携の項目を表す。
     */
    class ExternalServiceItem internal constructor() : ProfileItem(kind = ItemKind.ResourceTextKind(R.string.profile_item_external_service_cooperation))

    /**
     * Reads through the kind property, which subclasses override, so it returns the resource id of
     * whatever kind the item was given.
     */
    val resId: Int get() = kind.resId
}
