/*
 * Defines one view holder per row kind of the company list, each inflating its own layout. Child
 * views are found inside LazyFactory.create lambdas rather than in the constructors, and callers
 * reach them through LazyValue.value. Item serves three layouts, so each of them must contain
 * company_item_icon, company_item_name and company_item_joined_txt.
 */
package net.dorviria.component.main.ui.main.company

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import company.item.CompanyItemView
import lazyvalue.LazyFactory
import lazyvalue.LazyValue
import net.dorviria.R
import uiutil.inflate

abstract class CompanyListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * セクションヘッダーのViewHolder
     */
    class SectionHeader(viewGroup: ViewGroup) :
            CompanyListItemViewHolder(viewGroup.inflate(R.layout.company_list_section_header, false)) {

        val titleView: LazyValue<TextView> =
                LazyFactory.create { itemView.findViewById<TextView>(R.id.company_list_section_header_title_txt) }
    }

    /**
     * 自分の所属する会社 or 名刺交換している会社のViewHolder
     */
    class Item(viewGroup: ViewGroup, @LayoutRes layoutResId: Int) :
            CompanyListItemViewHolder(viewGroup.inflate(layoutResId, false)), CompanyItemView {

        /**
         * Exposes the whole row as the rootView that CompanyItemView requires.
         */
        override val rootView: View = itemView

        private val iconViewLazy: LazyValue<ImageView> =
                LazyFactory.create { itemView.findViewById<ImageView>(R.id.company_item_icon) }
        /**
         * Unwraps the lazy lookup, because CompanyItemView expects plain ImageView and TextView
         * properties.
         */
        override val iconView: ImageView get() = iconViewLazy.value

        private val titleViewLazy: LazyValue<TextView> =
                LazyFactory.create { itemView.findViewById<TextView>(R.id.company_item_name) }
        override val titleView: TextView get() = titleViewLazy.value

        /**
         * Stays a LazyValue because only the adapter writes it, after the binder has filled the
         * icon and title.
         */
        val subtitleView: LazyValue<TextView> =
                LazyFactory.create { itemView.findViewById<TextView>(R.id.company_item_joined_txt) }
    }

    class CreateCompanyAccountItem(viewGroup: ViewGroup) :
            CompanyListItemViewHolder(viewGroup.inflate(R.layout.company_list_create_company_account_item, false)) {

        /**
         * Both IDs must exist in company_list_create_company_account_item, or the lookup returns
         * null when it is first read.
         */
        val imageView: LazyValue<ImageView> =
                LazyFactory.create { itemView.findViewById<ImageView>(R.id.create_company_acc_img) }
        val button: LazyValue<MaterialButton> =
                LazyFactory.create { itemView.findViewById<MaterialButton>(R.id.create_company_acc_button) }
    }

    /**
     * 更新された会社一覧のフッターのViewHolder
     */
    class UpdatedCompanyFooterItem(viewGroup: ViewGroup) :
            CompanyListItemViewHolder(viewGroup.inflate(R.layout.company_list_updated_company_footer_item, false)) {

        /**
         * The adapter attaches the footer's click listener to this root, so the whole row responds
         * to taps.
         */
        val rootView: View = itemView
        val messageView: LazyValue<TextView> =
                LazyFactory.create { itemView.findViewById<TextView>(R.id.company_list_updated_company_footer_item_message_txt) }
    }
}
