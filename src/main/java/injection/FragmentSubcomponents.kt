package injection

/*
 * MainActivity's tab fragments under the names the injection.binders factories use. The binders
 * pass app, activity, parent fragment and holder in parent-to-child order; the app.injection3
 * factories hold the same chain as the app component, its ComponentProvider and the
 * AppActivityComponent of MainActivity, so those two stand in that order.
 */
typealias ParentFragmentSubcomponentImpl = app.injection3.AppActivityComponent
typealias HomeFragmentSubcomponentFactory = app.injection3.AppComponentWithTwoHoldersB
typealias HomeFragmentSubcomponentImpl = app.injection3.HomeFragmentMembersInjector
typealias ContactFragmentSubcomponentFactory = app.injection3.PresenterBuilderOne
typealias ContactFragmentSubcomponentImpl = app.injection3.ContactFragmentInjector
