package postbinder

/*
 * The names PostItemsAdapter gives its binder slots, joined to the binder sets of app.ui.action2.
 * Each set is matched to its slot by what it holds: the part binders its post type shows and the
 * content binder of that type.
 */
typealias UserPostItemBinder = app.ui.action2.PostItemBinderSet
typealias PostSharePostItemBinder = app.ui.action2.PostItemBinderHolder
typealias CardUpdatePostItemBinder = app.ui.action2.PostItemCardUpdatingBinderSet
typealias DisplayCardAddPostItemBinder = app.ui.action2.PostItemCardUpdateBinders
typealias PastCardAddPostItemBinder = app.ui.action2.PersonPostItemBinder
typealias CurrentSubCardAddPostItemBinder = app.ui.action2.PostItemCurrentSubCardBinders
typealias LoadingFooterBinder = app.ui.action2.PostItemLoadMoreDeps
typealias CareerSummaryPostItemBinder = app.ui.action2.PostItemCareerSummaryBinderSet
typealias NordaTorUpdatePostItemBinder = app.ui.action2.PostItemNordaTorBinders
typealias CompanySharedLinkPostItemBinder = app.ui.action2.CompanyTagSharedLinkPostItemBinder
typealias CompanySharedLinkOfRequirementPostItemBinder = app.ui.action2.SharedLinkPostItemBinder
typealias UserSharedLinkPostItemBinder = app.ui.action2.PostItemDisposableHolder
typealias ServiceMessagePostItemBinder = app.ui.action2.PostItemBinderSet2
typealias JoinedNewsPostItemBinder = app.ui.action2.CompetitorAndJoinedNewsPostItemBinder
typealias LinkedCompanyNewsPostItemBinder = app.ui.action2.PostItemLinkedCompanyNewsBinder
typealias UpdateSkillPostItemBinder = app.ui.action2.PostItemUpdateSkillBinder
typealias EventLikePostItemBinder = app.ui.action2.EventSharePostItemBinder
