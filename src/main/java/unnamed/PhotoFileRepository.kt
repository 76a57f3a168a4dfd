/*
 * Holds photo and download state events for a view model and forwards photo file loading to
 * AppRepository.
 */
package unnamed

import java.io.File
import net.galrevo.booking.repositories.BankAccountRepository
import net.galrevo.booking.server.PromptDialogHolder
import net.galrevo.booking.utilModule.vo.AppRepository

class PhotoFileRepository(
    val appRepository: AppRepository,
    val bankAccountRepository: BankAccountRepository,
    val serverClient: PromptDialogHolder
) : ViewModelBase() {

    val photoState = LiveEvent()
    val downloadState = LiveEvent()

    /**
     * Suspends on the repository call and returns its result unchanged.
     */
    suspend fun fetchPhotoFileFromInternalStorage(file: File) = appRepository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(file)
}
