/*
 * Holds the memo, image memo, labelling and person data sources together as four read-only
 * properties.
 */
package app.card.view

import app.db.ImageMemoRepository
import app.db.LabellingDao
import app.db.MemoRepository
import app.db.PersonRepository

class MemoDaos(
    val memoDao: MemoRepository,
    val imageMemoDao: ImageMemoRepository,
    val labellingDao: LabellingDao,
    val personDao: PersonRepository,
)
