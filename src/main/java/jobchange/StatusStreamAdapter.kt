package jobchange

import enums.IntentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import profile.MyProfile2

/** The job-change intention status of each own-profile snapshot the stream emits. */
class StatusStreamAdapter(stream: Flow<MyProfile2>) :
    Flow<IntentType> by stream.map({ it.jobChangeIntentionStatus })
