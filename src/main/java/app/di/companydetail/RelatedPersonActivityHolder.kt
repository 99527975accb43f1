/*
 * Wraps a RelatedPersonActivity so RelatedPersonActivityInjectorFactory can pass it to
 * RelatedPersonActivityInjector.
 */
package app.di.companydetail

import net.dorviria.component.companyDetail.ui.RelatedPersonActivity

class RelatedPersonActivityHolder(val activity: RelatedPersonActivity)
