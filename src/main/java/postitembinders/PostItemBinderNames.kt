package postitembinders

/*
 * The names CompanyDetailSubcomponent gives the binders it builds for PostItemsAdapter, joined to
 * the binder sets of app.ui.action2. Each is matched by the arguments the subcomponent builds it
 * from, in order, and by the adapter slot it is passed to.
 */
typealias TaggedPostItemBinder = app.ui.action2.PostItemBinderSet
typealias RepostPostItemBinder = app.ui.action2.PostItemBinderHolder
typealias LoadMorePostItemBinder = app.ui.action2.PostItemLoadMoreDeps
typealias UserListPostItemBinder = app.ui.action2.WeeklyLinkedUsersPostItemBinder
typealias ImagePostItemBinder = app.ui.action2.PostItemBinders
typealias HeaderlessImagePostItemBinder = app.ui.action2.PostItemDisposableHolder
typealias CommentListPostItemBinder = app.ui.action2.WeeklyUpdatedProfilesPostItemBinder
typealias QuestionPostItemBinder = app.ui.action2.NikkeiPostItemBinder
typealias RecommendationPostItemBinder = app.ui.action2.PostItemBinderSet2
typealias ArticlePostItemBinder = app.ui.action2.CompetitorNewsPostItemBinder
typealias ArticleDetailPostItemBinder = app.ui.action2.CompetitorAndJoinedNewsPostItemBinder
typealias ArticleLinkPostItemBinder = app.ui.action2.PostItemLinkedCompanyNewsBinder
typealias ProfilePostItemBinder = app.ui.action2.PastCardsChangedPostItemBinder
typealias LinkTextPostItemBinder = app.ui.action2.PostItemUpdateSkillBinder
typealias ArticleSharePostItemBinder = app.ui.action2.TrendNewsPostItemBinder
typealias PostItemFooterBinder = app.ui.action2.EventPostItemBinder
typealias PostItemEventBinder = app.ui.action2.EventSharePostItemBinder
typealias OnAirEventBinders = app.ui.action2.EventPostItemBinder2
typealias OnAirEventHeaderBinder = app.ui.action2.PostItemActionLogging
