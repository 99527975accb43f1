/*
 * Holds the view model as a plain JVM field, handed to alert actions.
 */
package net.dorviria.component.myPage.ui.settings.talmerel

class TalmeRelWrapper(@JvmField val viewModel: TalmeRelViewModel)
