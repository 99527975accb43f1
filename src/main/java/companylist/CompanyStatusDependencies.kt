package companylist

import android.content.Context
import app.actionlog2.ActionLogger
import app.company.status.CompanyStatusStore
import app.companydetail.HiringNavigator

/**
 * Состояние активности контекста компании
 */
class CompanyStatusDependencies(
    /**
     * Текущий контекст
     */
    val context: Context,
    /**
     * Интерфейс-навигатор для переходов внутри
     */
    val actions: HiringNavigator,
    /**
     * Состояние активности компании
     */
    val companyStatusStore: CompanyStatusStore,
    /**
     * логгер
     */
    val actionLogger: ActionLogger
)
