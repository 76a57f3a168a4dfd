package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Names the file of a preferences DataStore: kind 1 the Chatwoot store, kind 2 the onboarding
 * store.
 */
class ContextFileProducer(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke(): File = when (kind) {
        1 -> context.preferencesDataStoreFile("chatwoot")
        else -> context.preferencesDataStoreFile("onboarding")
    }
}
