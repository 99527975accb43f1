/*
 * Adds nothing of its own and only names CompanyActions under another type.
 */
package mailaddress

import company.item.CompanyActions

interface LoginMailAddressCallback : CompanyActions
