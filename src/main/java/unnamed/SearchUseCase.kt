package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** A paged search for the form pickers (partners, payment methods, cheques): params in, pages out. */
fun interface SearchUseCase<P, T : Any> {
    operator fun invoke(params: P): Flow<PagingData<T>>
}
