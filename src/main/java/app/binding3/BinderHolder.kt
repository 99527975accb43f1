/*
 * Wraps one CompanyActionBinder so it can be passed around as a single value.
 */
package app.binding3

import company.item.CompanyActionBinder

class BinderHolder(val binder: CompanyActionBinder)
