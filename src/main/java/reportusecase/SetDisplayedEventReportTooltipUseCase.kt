package reportusecase

/** The report screen's tooltip use case; its injector hands in the application-flag sync. */
typealias SetDisplayedEventReportTooltipUseCase = app.report.career.ApplicationFlagSync
