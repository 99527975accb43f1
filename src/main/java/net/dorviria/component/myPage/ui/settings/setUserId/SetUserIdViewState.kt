/*
 * Immutable state for the set-user-ID screen; loginMailAddressUsedAttention is nullable, giving a
 * third state beside NO_CARD and SOME_CARDS.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

data class SetUserIdViewState(
    val isShowBackButton: Boolean,
    /**
     * 入力されたログインIDを使っているメンバーのカード有無
     */
    val loginMailAddressUsedAttention: LoginMailAddressUsedAttention?,
    val isEnableRegisterButton: Boolean,
    val isShowProgress: Boolean
) {
    enum class LoginMailAddressUsedAttention {
        NO_CARD,
        SOME_CARDS
    }
}
