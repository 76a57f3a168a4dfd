package unnamed

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/**
 * A screen on the back stack of SharedPartnerNavigation (the Compose shared-partner screens); the
 * back stack is saved with NavKeySerializer, so every route is serializable. The list route is
 * SharedPartnerList (reloadData), the details route SharedPartnerDetails (name, phone, the
 * writer's id that archiving takes, archived).
 */
interface SerializableModel : NavKey

/** One partner's live bills: the shared partner's id, the partner's phone and whether it is archived. */
@Serializable
data class SharedLiveBills(val partnerId: String, val phone: String, val isArchived: Boolean) : SerializableModel

/** The archived shared partners. */
@Serializable
data object SharedPartnerArchiveRoute : SerializableModel
