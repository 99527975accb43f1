/*
 * An observable list of CompanyAction items, under its own type.
 */
package app.company3

import app.observable.list.ObservableList

public interface CompanyActionStream: ObservableList<CompanyAction>
