package app.util4

/**
 * ISO8601形式の日時の書式で、タイムゾーンに `Z` と `X` のどちらを使うかを決めるフラグ
 */
object FeatureFlags {

    /**
     * Computed once on first access, then cached for the process.
     */
    val featureFlag: Lazy<Boolean> = lazy(IsAndroidRuntime())

    fun isEnabled(): Boolean {
        return featureFlag.value
    }
}
