package app.injection3

import label.SolroRiaAttachInjectorFactory

/**
 * The factory that the app component maps SolroRiaAttachActivity to; it carries the app component
 * that each new SolroRiaAttachInjector is built over.
 */
class MyPageSubcomponentBase(val appComponent: AppComponent) : SolroRiaAttachInjectorFactory()
