package update

/**
 * Result of an update check; it carries only the V10 navigation flag.
 */
data class CheckAppUpdateResult(
    /**
     * V10 のアップデート案内を表示する必要がある場合 true、そうでない場合 false
     */
    val isNeedDisplayV10UpdateNavigation: Boolean
)
