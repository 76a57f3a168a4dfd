/*
 * Holds a topics manager and, when resumed, suspends on fetching topics with null.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon

class TopicsContinuation constructor(private val manager: TopicsManagerImplCommon) {
	suspend fun invokeSuspend(result: Any) = manager.getTopics(null)
}
