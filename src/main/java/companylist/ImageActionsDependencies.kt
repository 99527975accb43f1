package companylist

import app.actionlog2.ActionLogger
import app.company.status.CompanyStatusStore
import app.companydetail.HiringNavigator
import app.image4.EightImageLoader

/**
 * Зависимости для взаимодействий с изображениями
 */
class ImageActionsDependencies(
    /**
     * Состояние активности компании
     */
    val companyStatusStore: CompanyStatusStore,
    /**
     * Навигатор - интерфейс взаимодействия
     */
    val actions: HiringNavigator,
    /**
     * Загрузчик изображений
     */
    val eightImageLoader: EightImageLoader,
    /**
     * Логгер
     */
    val actionLogger: ActionLogger
)
