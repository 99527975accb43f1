/*
 * Fills a chat message's read-receipt area for a company. When the message lists no companies, the
 * area is hidden. Otherwise it shows the first company's name, hidden until the area is tapped,
 * and replaces the icon row with a single logo.
 */
package app.chat2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.cardimage.AppUiUtils
import app.company3.CompanyLogo
import app.presentation.CompanyLogoBinder
import app.image4.EightImageLoader
import app.util4.Preconditions
import net.dorviria.R
import net.dorviria.common.ui.views.CompanyIconView
import net.dorviria.datasource.realm.entity.MessageEntity

internal object ReadCompanyBinder {

    @SuppressLint("SetTextI18n")
    fun bindReadCompany(context: Context, readCompanyArea: LinearLayout, messageEntity: MessageEntity, gravity: Int, eightImageLoader: EightImageLoader) {
        val readCompanies = messageEntity.companies
        // The method returns before any child lookup, so the area's children are left as they
        // were.
        if (readCompanies.isEmpty()) {
            readCompanyArea.setVisibility(View.GONE)
            return
        }
        val readPersonNames = readCompanyArea.findViewById<TextView>(R.id.read_person_names)
        val readPersonIconsArea = readCompanyArea.findViewById<LinearLayout>(R.id.read_person_icons_area)
        // The area is shown again because an earlier bind with no companies may have hidden it.
        readCompanyArea.setVisibility(View.VISIBLE)
        // 既読詳細の名前表示
        readPersonNames.setVisibility(View.GONE)
        // テキスト表示の位置
        readPersonNames.setGravity(gravity)
        val libraryCompanyLoader = CompanyLogoBinder(eightImageLoader)
        // Only the first entry is used. The throw fires only if that entry is null, since the
        // empty case has already returned.
        val company = messageEntity.companies.first() ?:
                throw IllegalStateException("RealmList must contain one item at least.")
        val readCompany = Preconditions.requireNonNullValue(company.getCompany())
        // 組織名
        readPersonNames.setText(context.getString(R.string.v8_activity_chat_room_read_person_names, readCompany.kind))
        // 既読詳細のアイコン表示
        readPersonIconsArea.setVisibility(View.VISIBLE)
        // テキスト以外の子要素の削除
        (0 until readPersonIconsArea.childCount)
                .map { readPersonIconsArea.getChildAt(it) }
                .filterNot { it is TextView }
                .forEach { readPersonIconsArea.removeView(it) }
        // アイコンの追加
        val companyIconView = AppUiUtils.inflateView(
                readPersonIconsArea, R.layout.activity_chat_room_list_message_item_read_company_icon, false) as CompanyIconView
        // A null or empty code selects NoImageLogo; any other code is passed to UrlLogo.
        val companyLogo = readCompany.code
                .takeIf { it?.isNotEmpty() ?: false }
                ?.let { CompanyLogo.UrlLogo(it) }
                ?: CompanyLogo.NoImageLogo
        libraryCompanyLoader.bindCompanyLogo(companyIconView, companyLogo)
        // Non-TextView children were removed above, so repeated binds on the same area leave
        // exactly one logo.
        readPersonIconsArea.addView(companyIconView)
        // 残りの人数表示をなくす
        readPersonIconsArea.findViewById<View>(R.id.read_person_count).setVisibility(View.GONE)
        // タップした場合は名前を表示させる
        readCompanyArea.setOnClickListener { readPersonNames.setVisibility(View.VISIBLE) }
    }
}
