package companylist

import android.content.Context
import app.actionlog2.ActionLogger
import app.company.status.CompanyStatusStore
import app.companydetail.RelatedPersonsView

/**
 * Набор зависимостей для заполнения данных по контексту из поданнных
 */
class ContextActionsDependencies(
    /**
     * Текущий контекст
     */
    val context: Context,
    /**
     * Интерфейс действий связей
     */
    val actions: RelatedPersonsView,
    /**
     * Текущеее состояние инстанса компании
     */
    val companyStatusStore: CompanyStatusStore,
    /**
     * Логгер
     */
    val actionLogger: ActionLogger
)
