/*
 * Declares an empty class with no parameters, fields or methods.
 */
package net.dorviria.component.main.ui.main.company

class CompanyListSectionBinder
