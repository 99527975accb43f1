/*
 * Fetches all company update notices, maps each JSON element into a Realm entity holding its ID,
 * company ID, message and notification date, and writes the list through TemplateListWriter before
 * emitting Unit.
 */
package app.company2

import app.api.ApiBuilder
import app.api.CompanyUpdateNoticeApi
import app.feed.mapper.TemplateListWriter
import app.realm2.RealmManagerHolder as CompanyUpdateNoticesRepository
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import json.getRequiredDate
import json.getRequiredLong
import json.getRequiredString
import net.dorviria.datasource.realm.entity.Memo as CompaniesUpdateNotice

/**
 * 企業からのお知らせを取得して Realm へ保存
 */
class CompanyUpdateNoticesSyncer(
    override val dispatcher: UseCaseExecutor,
    private val companyUpdateNoticesApiProvider: ApiBuilder<CompanyUpdateNoticeApi>,
    private val companyUpdateNoticesRepository: CompanyUpdateNoticesRepository,
) : SingleUseCase<Unit> {
    override fun single(): Single<Unit> =
        companyUpdateNoticesApiProvider.create(companyUpdateNoticesApiProvider.apiClass)
            .fetchUpdateNotices()
            .doOnSuccess {
                // The write runs inside doOnSuccess, so Unit is emitted only after it; an
                // exception thrown while mapping or writing turns the Single into an error.
                companyUpdateNoticesRepository.realmManager.execute(
                    TemplateListWriter(
                        // API上のデータ
                        it["company_update_notices"]!!
                            .map { element ->
                                val notice = element!!
                                // Mapping
                                CompaniesUpdateNotice().apply {
                                    id = getRequiredLong("id", notice)
                                    // The company ID goes into the label and the message into the
                                    // text of the entity.
                                    setLabel(getRequiredString("company_id", notice))
                                    setText(getRequiredString("message", notice))
                                    setCreatedAt(getRequiredDate("notified_at", notice))
                                }
                            },
                        1
                    )
                )
            }
            .map { Unit }
}
