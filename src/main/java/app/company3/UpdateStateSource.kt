/*
 * An observable list narrowed to UpdatedCompany items only.
 */
package app.company3

import app.observable.list.ObservableList

public interface UpdateStateSource: ObservableList<CompanyAction.UpdatedCompany>
