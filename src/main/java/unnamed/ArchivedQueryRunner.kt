package unnamed

import androidx.sqlite.db.SimpleSQLiteQuery

/** Runs one page query of the archived partner's bills (SharedPartnerPagingSource's local mode). */
typealias ArchivedQueryRunner = suspend (SimpleSQLiteQuery) -> List<Any?>
