package onboarding.profilecard

/**
 * 手入力されるプロフィールカード情報
 */
data class ManualProfileData(
    val personName: String,
    val companyName: String,
    val department: String,
    val title: String,
    val mailAddress: String,
    val tel: String
)
