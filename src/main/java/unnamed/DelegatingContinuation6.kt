package unnamed

// Resumes the request with the value kept across suspension.
internal suspend fun AIAccess.DelegatingContinuation6(value: Any?) = request(value)
