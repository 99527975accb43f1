package app.onair.report

import androidx.compose.runtime.internal.StabilityInferred
import net.dorviria.domain.company.CompanyId

/**
 * 会社
 *
 * @property id 会社ID
 * @property name 会社名
 * @property logoImageUrl ロゴ画像URL
 */
@StabilityInferred(parameters = 0)
data class Company(
    val id: CompanyId,
    val name: String,
    val logoImageUrl: String,
)
