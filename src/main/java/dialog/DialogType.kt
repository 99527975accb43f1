package dialog

/** DialogType of net.dorviria.component.myPage.ui.settings.talmerel under the package name these callers import. */
typealias DialogType = net.dorviria.component.myPage.ui.settings.talmerel.DialogType
