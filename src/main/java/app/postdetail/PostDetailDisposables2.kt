/*
 * Takes five post detail binders as private constructor fields. It implements DisposableContainer
 * by delegating to a DisposableGroup created for each instance, so all disposable handling comes
 * from that group.
 */
package app.postdetail

import androidx.compose.runtime.internal.StabilityInferred
import app.feed.binding.CompanyTagBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.feed.binding.PostItemSharedLinkDetailContentBinder
import app.listeners.PostMessageBinder
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

@StabilityInferred(parameters = 0)
class PostDetailDisposables2(
    private val postItemHeaderPersonBinder: UserItemBinder,
    private val postDetailMessageBinder: PostMessageBinder,
    private val postItemSharedLinkDetailContentBinder: PostItemSharedLinkDetailContentBinder,
    private val companyTagBinder: CompanyTagBinder,
    private val postItemReactionsBinder: PostItemViewBinder2
) : DisposableContainer by DisposableGroup()
