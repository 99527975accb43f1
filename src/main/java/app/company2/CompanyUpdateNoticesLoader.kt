/*
 * Reads the stored latest notice ID for a company through CompanyTaskCallable in mode 0, then
 * hands that option to CompanyUpdateNoticesFetcher, built with this loader, whose Single becomes
 * the result.
 */
package app.company2

import app.api.ApiBuilder
import app.api.CompanyUpdateNoticeApi
import app.injection3.PremiumAppealInjector as CompanyUpdateNoticesFetcher
import app.realm2.RealmManagerHolder as CompanyUpdateNoticesRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId

/**
 * 企業ごとに保存済みの最新お知らせIDを読み込み、お知らせの取得処理へ渡す
 */
class CompanyUpdateNoticesLoader(
    override val dispatcher: UseCaseExecutor,
    val companyUpdateNoticesApiProvider: ApiBuilder<CompanyUpdateNoticeApi>,
    val companyUpdateNoticesRepository: CompanyUpdateNoticesRepository,
) : ParamUseCase<CompanyId, Unit> {
    /**
     * The cast checks only that the fetcher is a Function; its type arguments are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun singleFor(companyId: CompanyId): Single<Unit> =
        Single.fromCallable(CompanyTaskCallable(this, companyId, 0))
            .flatMap(CompanyUpdateNoticesFetcher(this) as io.reactivex.rxjava3.functions.Function<Any?, Single<Unit>>)
}
