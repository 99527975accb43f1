package onboarding.profilecard

/**
 * プレビュー画像のデータをバイト列で保持する
 */
data class ManualProfileDataPreview(val imageData: Array<Byte>)
