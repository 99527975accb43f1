/*
 * On every click, opens the company page for the company id fixed at construction, through the
 * post item actions of deps.
 */
package app.listeners;

import android.view.View;

import net.dorviria.domain.company.CompanyId;

public final class CompanyClickListener implements View.OnClickListener {
    public final PostItemDeps deps;
    public final CompanyId companyId;

    public CompanyClickListener(PostItemDeps deps, CompanyId companyId) {
        this.deps = deps;
        this.companyId = companyId;
    }

    @Override
    public void onClick(View view) {
        deps.getPostItemActions().openCompanyPage(companyId);
    }
}
