/*
 * Runs, as a Callable, the blocking step for whichever use case owns it, casting owner and
 * argument to the types the mode expects; a mismatch throws ClassCastException.
 */
package app.company2

import app.cache.LocalSearchUseCase
import app.company3.UpdateId
import option.Options
import app.realm2.CompanyIdQuery
import usecase.ParamUseCase
import net.dorviria.domain.company.CompanyId
import java.util.concurrent.Callable

// mode 0: 企業ごとに保存済みの最新お知らせIDを読む / それ以外: 文字列で検索する
class CompanyTaskCallable(
    private val owner: ParamUseCase<*, *>,
    private val argument: Any?,
    private val mode: Int) : Callable<Any?> {
    override fun call(): Any? = when (mode) {
        0 -> {
            val repository = (owner as CompanyUpdateNoticesLoader).companyUpdateNoticesRepository
            val companyId = argument as CompanyId
            val latestId = repository.realmManager.read(CompanyIdQuery(companyId))
            // When no ID is stored, the result is an empty option instead of null.
            Options.ofNullable(latestId?.let { UpdateId(it) })
        }
        else -> {
            (owner as LocalSearchUseCase).repository.accept(argument as String)
            // A search returns only Unit.
            Unit
        }
    }
}
