package net.dorviria.component.main.ui.main.root

/** A one-off event that MainViewModel sends to its screen (MainViewModel.event). */
interface MainEvent
