package unnamed

import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * kind selects one task. Case 3 returns null when no book is stored, and every other path returns
 * Unit.
 */
suspend fun GalrevoViewModel.runSuspendLambda(kind: Int): Unit? {
  when (kind) {
    0 -> appUpdateManager.initialize()
    1 -> appRepository.getRemoteConfig()
    2 -> appRepository.getSmsTemplatesAndSaveToPref()
    3 -> {
      // Makes the first stored book the active one; nothing happens when there is none
      val first = bookRepository.getAllBooksAsync().firstOrNull() ?: return null
      SharedPreferencesSettingFile.setActiveBookKey(first.bookId.toHexString())
    }
    else -> appRepository.updateLocalProfile(sharedPreferences)
  }
  return Unit
}
