/*
 * Describes where a promotion should lead. Three subtypes each hold the destination URL and nest
 * an enum of TransitionKind codes. TransitionFactory picks the subtype by which enum the given
 * kind belongs to and passes the URL through unchanged.
 */
package transition.kinds

/**
 * 遷移したい先を表現する
 */
sealed class PromotionTransition {
    abstract val transitionUrl: String

    data class EightTransition(override val transitionUrl: String) : PromotionTransition() {
        override fun toString(): String = "Eight(transitionUrl=$transitionUrl)"

        /**
         * The Int codes are unique across the three enums, for example 12 and 13 belong only to
         * CompanyTransitionKind, but the factory matches by enum membership, not by value.
         */
        enum class EightTransitionKind(override val value: Int) : TransitionKind {
            CONTACT_LIST(2),
            MY_PAGE_BANNER(3),
            MY_PAGE_DATA_DOWNLOAD(4),
            MY_PAGE_CONTACTS_SYNC(5),
            CAMERA_DETAIL_FRIEND_OVER_21(6),
            CAMERA_DETAIL_FRIEND_UNDER_21(11),
            THANKS_MAIL(7),
            CARD_DETAIL_SPEED_UP(8),
            COMPANY_LIST(10),
            IMAGE_MEMO(14),
        }
    }

    data class CompanyTransition(override val transitionUrl: String) : PromotionTransition() {
        override fun toString(): String = "Company(transitionUrl=$transitionUrl)"

        enum class CompanyTransitionKind(override val value: Int) : TransitionKind {
            CONTACTS_EIGHT_TEAM(12),
            MY_PAGE_EIGHT_TEAM(13),
        }
    }

    data class UnknownTransition(override val transitionUrl: String) : PromotionTransition() {
        override fun toString(): String = "Unknown(transitionUrl=$transitionUrl)"

        enum class UnknownTransitionKind(override val value: Int) : TransitionKind {
            /**
             * A single entry, coded -1, that maps to UnknownTransition.
             */
            UNKNOWN(-1),
        }
    }

    /**
     * create tests the enums in order, so create(CompanyTransitionKind.MY_PAGE_EIGHT_TEAM, url)
     * fails the first check, matches the second and returns CompanyTransition(url); any kind
     * outside the three enums throws IllegalArgumentException.
     */
    object TransitionFactory {
        /**
         * [kind] に対応する [PromotionTransition] を生成する。
         *
         * @param kind 遷移したい先の分類
         * @param transitionUrl 遷移したいURL
         * @return [kind] に対応する [PromotionTransition]
         * @throws IllegalArgumentException [kind] がどの分類にも含まれない場合
         */
        fun create(kind: TransitionKind, transitionUrl: String) = when (kind) {
            in EightTransition.EightTransitionKind.entries -> EightTransition(transitionUrl)
            in CompanyTransition.CompanyTransitionKind.entries -> CompanyTransition(transitionUrl)
            in UnknownTransition.UnknownTransitionKind.entries -> UnknownTransition(transitionUrl)
            else -> throw IllegalArgumentException("kind is $kind")
        }
    }

    /**
     * Being sealed, it can be implemented only within this package and module, and the shown
     * implementers are the three nested enums.
     */
    sealed interface TransitionKind {
        val value: Int
    }
}
