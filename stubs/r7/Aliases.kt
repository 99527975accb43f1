// Stand-in names: r7 = minified com.jakewharton.rxbinding4.widget (RxBinding 4), joined to the real event type by typealias.
package r7

typealias d = com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
