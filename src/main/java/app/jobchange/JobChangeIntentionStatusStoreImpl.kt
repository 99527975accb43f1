/*
 * Implements JobChangeIntentionStatusStore over a MyProfileReader, adding nothing else.
 */
package app.jobchange

import jobchange.JobChangeIntentionStatusStore
import profile.MyProfileReader

class JobChangeIntentionStatusStoreImpl(override val reader: MyProfileReader) : JobChangeIntentionStatusStore
