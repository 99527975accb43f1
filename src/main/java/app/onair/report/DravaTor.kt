package app.onair.report

import androidx.compose.runtime.internal.StabilityInferred
import app.person.basic.PublicPersonBasic
import net.dorviria.domain.onAir.report.DravaTorId

/**
 * レポート
 *
 * @property dravaTorId レポートID
 * @property reportTitle レポートタイトル
 * @property description レポート説明
 * @property archiveUrl レポートアーカイブURL
 * @property detailUrl レポート詳細URL
 * @property eventOgpImageUrl OGP画像URL
 * @property isSponsored スポンサーかどうか
 * @property privacyPolicyText プライバシーポリシー文
 * @property requirementCompany 要件会社
 * @property reportViewer 閲覧ユーザー一覧
 * @property ownerPerson オーナー
 * @property viewerCount 閲覧者数
 */
@StabilityInferred(parameters = 0)
data class DravaTor(
    val dravaTorId: DravaTorId,
    val reportTitle: String,
    val description: String,
    val archiveUrl: String,
    val detailUrl : String,
    val eventOgpImageUrl: String,
    val isSponsored: Boolean,
    val privacyPolicyText: String,
    val requirementCompany: RequirementCompany?,
    val reportViewer: ArrayList<ReportViewer>,
    val ownerPerson: PublicPersonBasic?,
    val viewerCount: Int,
)
