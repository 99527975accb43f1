package app.api

/** The form fields of a @FieldMap parameter, where one key may repeat (ReadOnlyStringMap). */
typealias FormFieldMap = ReadOnlyStringMap
