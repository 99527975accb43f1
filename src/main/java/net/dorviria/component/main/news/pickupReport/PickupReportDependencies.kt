package net.dorviria.component.main.news.pickupReport

import android.content.Context
import app.image4.EightImageLoader
import app.presentation.ProfileIconBinder
import report.recommendation.PickUpRecommendedReport

/**
 * ピックアップレポートの依存関係
 */
class PickupReportDependencies(
    /** Android Context */
    val context: Context,
    /** 画像表示用のローダー */
    val eightImageLoader: EightImageLoader,
    /** アイコン画像表示用のバインダー */
    val userIconImageBinder: ProfileIconBinder,
    /** アクションリスナ */
    val action: PickupReportActionListener,
) {

    /**
     * ピックアップレポート用アクションリスナ
     */
    interface PickupReportActionListener {
        /**
         * 詳細画面を開く処理
         */
        fun openDetail(
            pickUpRecommendedReport: PickUpRecommendedReport,
        )
    }
}
