package webview

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

/** Holds the subscriptions to a web view's client events; disposing it ends them all. */
class WebViewClientEventBinder(val disposables: DisposableGroup = DisposableGroup()) : DisposableContainer by disposables
