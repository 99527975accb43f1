/*
 * Lets a stream that has just reloaded the user status go on emitting the PremiumInfo captured at
 * construction, as LoadLatestPremiumContractStatusUseCase does.
 */
package net.dorviria.common.domain.usecase.setting

import io.reactivex.rxjava3.functions.Function
import mycard.UserStatus
import app.userstatus.PremiumInfo

/**
 * 受け取ったユーザーステータスを無視して、保持している有料会員契約ステータスを返す
 * @param contractStatus 有料会員契約ステータス
 */
class ConstantContractStatusMapper(
    private val contractStatus: PremiumInfo
) : Function<UserStatus, PremiumInfo> {
    override fun apply(t: UserStatus): PremiumInfo = contractStatus
}
