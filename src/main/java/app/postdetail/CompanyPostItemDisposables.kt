/*
 * Holds the five binders of a company post item. DisposableContainer calls are delegated to a
 * DisposableGroup built from the header binder alone.
 */
package app.postdetail

import app.feed.binding.PostItemBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.CompanyTagBinder
import app.feed.binding.PostItemSharedLinkDetailContentBinder
import app.listeners.PostMessageBinder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

/**
 * The other four binders are held as properties but are not passed to the group.
 */
class CompanyPostItemDisposables(
    val postItemHeaderCompanyBinder: PostItemBinder,
    val postDetailMessageBinder: PostMessageBinder,
    val postItemSharedLinkDetailContentBinder: PostItemSharedLinkDetailContentBinder,
    val companyTagBinder: CompanyTagBinder,
    val postItemReactionsBinder: PostItemViewBinder2
) : DisposableContainer by DisposableGroup(postItemHeaderCompanyBinder)
