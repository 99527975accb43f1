package app.mycard

import observable.store.StateSource
import option.Option

/**
 * Null, an Option, and a null held inside the Option are all distinct values of this type.
 */
interface MyCardIdentificationInfoSource : StateSource<Option<MyCardIdentificationInfo?>?>
