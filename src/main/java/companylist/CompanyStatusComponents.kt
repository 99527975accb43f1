package companylist

import android.content.Context
import app.actionlog2.ActionLogger
import app.companydetail.ColleaguesActionListener
import app.company.status.CompanyStatusStore

/**
 * Состояние флагов активности
 */
class CompanyStatusComponents(
    /**
     * Эквивалент контекста
     */
    val context: Context,
    /**
     * Состояние активности компании
     */
    val companyStatusStore: CompanyStatusStore,
    /**
     * Интерфейс для взаимодействия с колбэками колег
     */
    val actions: ColleaguesActionListener,
    /**
     * Логгер действий
     */
    val actionLogger: ActionLogger
)
