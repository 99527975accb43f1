package intents

/**
 * The feature switches screens read through [FeatureProvider.config]. The company page's timeline
 * (its posts in the detail list and their reload) is one switch, read under two names.
 */
object FeatureConfig {

    fun isCompanyTimelineEnabled(): Boolean = true

    fun hasIntegratedCareerFlag(): Boolean = isCompanyTimelineEnabled()
}
