/*
 * A state source whose value is either a received link-request comment or empty.
 */
package app.persondetail

import observable.store.StateSource
import option.Option

interface LinkRequestCommentSource : StateSource<Option<out LinkRequestReceivedComment>>
