/*
 * Wraps a LabellingDao in a holder object that exposes it unchanged.
 */
package labelling.list

import app.db.LabellingDao

class LabellingDaoHolder(val labellingDao: LabellingDao)
