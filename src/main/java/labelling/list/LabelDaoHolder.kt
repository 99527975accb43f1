/*
 * Wraps a LabelDao in a holder object that exposes it unchanged.
 */
package labelling.list

import app.db.LabelDao

class LabelDaoHolder(val labelDao: LabelDao)
