/*
 * Makes a file fetch callable like a function by passing the file to the repository's
 * fetch-or-download method.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.sync.Mutex
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.utilModule.vo.AppRepository

class FileLoader(
    private val repository: AppRepository,
    private val dispatcher: ProductRepository,
    private val server: PromptDialogHolder
) : ViewModelBase() {
    private val mutex = Mutex()

    /**
     * Because this is a suspend operator invoke, callers write loader(file) inside a coroutine and
     * get the repository's result.
     */
    suspend operator fun invoke(file: File) =
        repository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)

}
