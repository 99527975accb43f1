package app.companylist

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import net.dorviria.domain.company.CompanyId
import app.realm.LiveRealm

@StabilityInferred(parameters = 0)
class CompanyNameProvider(
    private val context: Context,
    private val realmManager: LiveRealm,
) {
    val realm: LiveRealm get() = realmManager

    /**
     * The result is cast to String: the company name the card record holds.
     */
    fun findCompanyName(companyId: CompanyId): String {
        return realmManager.execute(
            EventJsonUpserter(
                payload = companyId,
                kind = 0
            )::invoke
        ) as String
    }
}
