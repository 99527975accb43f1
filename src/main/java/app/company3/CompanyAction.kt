/*
 * Defines the closed set of item kinds a CompanyActionStream holds, so a when over CompanyAction
 * can cover every case. The kinds that carry a company share a CompanyId, logo and name, and
 * differ in their extra text and in whether their ActionId is required or wrapped in Option.
 */
package app.company3

import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.company.CompanyId
import option.Option

public sealed class CompanyAction {
    /**
     * Not a data class, so two instances with the same count are compared by identity and are not
     * equal.
     */
    public class CompanyCountUpdate(public val count: Int): CompanyAction()
    public data class MyCompany(
        public val companyId: CompanyId,
        public val logoIcon: CompanyLogo,
        public val name: String,
        public val colleaguesCount: Int,
        public val actionId: ActionId,
    ): CompanyAction()
    public data class UpdatedCompany(
        public val updateId: UpdateId,
        public val companyId: CompanyId,
        public val logoIcon: CompanyLogo,
        public val name: String,
        public val message: String,
        public val actionId: Option<ActionId>,
    ): CompanyAction()
    public data class OthersCompany(
        public val companyId: CompanyId,
        public val logoIcon: CompanyLogo,
        public val name: String,
        public val connectionNames: List<String>,
        public val actionId: Option<ActionId>,
    ): CompanyAction()
    public sealed class CompanyLabel: CompanyAction() {
        public data class Name(
            public val name: String,
        ): CompanyLabel()
        public object OthersLabel: CompanyLabel() {
            /**
             * JvmField exposes this as a plain static field to Java; it holds the string resource
             * id shown as the others label.
             */
            @JvmField public val othersLabelRes: Int = R.string.contact_index_others
        }
    }
    /**
     * Carries only the company id, with no logo, name or ActionId.
     */
    public data class CreateCompanyAccount(
        public val companyId: CompanyId,
    ): CompanyAction()
}
