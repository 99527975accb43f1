/*
 * Adapts the premium contract status use case to ParamUseCase: singleFor hands the item id
 * straight to the wrapped use case, and the given executor is exposed as dispatcher.
 */
package app.premium2

import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class PremiumContractStatusLoader(
    override val dispatcher: UseCaseExecutor,
    private val loadLatestPremiumContractStatusUseCase: LoadLatestPremiumContractStatusUseCase,
) : ParamUseCase<String, LoadLatestPremiumContractStatusUseCase.LoadStatusResult> {
    override fun singleFor(itemId: String) =
        loadLatestPremiumContractStatusUseCase.singleFor(itemId)

}
