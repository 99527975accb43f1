/*
 * Groups the company-detail dependencies into one object that also acts as a disposable container,
 * passing every container call to a DisposableGroup.
 */
package app.companydetail

import app.actionlog2.ActionLogger
import app.company.status.CompanyStatusStore
import app.image4.EightImageLoader
import app.presentation.CompanyLogoBinder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import company.CompanyInfoStore

/**
 * Each construction makes its own DisposableGroup, so disposables added to one instance are not
 * shared with another.
 */
class CompanyDetailDisposables2(
    val actions: ExternalAppLauncher,
    val companyDetailHeaderStore: CompanyInfoStore,
    val companyStatusStore: CompanyStatusStore,
    val companyLogoIconImageBinder: CompanyLogoBinder,
    val imageLoader: EightImageLoader,
    val actionLogger: ActionLogger,
) : DisposableContainer by DisposableGroup()
