/*
 * Drives the shared-partner screens from a Navigation 3 back stack of SerializableModel keys,
 * which starts holding a single list route with reload off. NavDisplay shows the last key, and the
 * entryProvider maps each key type to its screen and Hilt view model. Screen callbacks change the
 * stack through the private helpers below, which push a key, pop the last one, or clear the stack
 * and push a list route with reload on. The two entry decorators give each entry its own saveable
 * state and its own view model store, so view models are scoped per entry rather than shared
 * across screens.
 */
package net.galrevo.booking.ui.sharedpartner_compose.navigation

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSerializable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.runtime.serialization.NavKeySerializer
import androidx.navigation3.ui.NavDisplay
import androidx.savedstate.compose.serialization.serializers.SnapshotStateListSerializer

import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreen
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerArchive
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerList
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerDetailsScreen
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel
import net.galrevo.booking.ui.view.activities.MainActivity

import unnamed.SerializableModel
import unnamed.SharedLiveBills
import unnamed.SharedPartnerDetails
import unnamed.SharedPartnerInfoViewModel
import unnamed.SharedPartnerList as SharedPartnerListRoute
import unnamed.SharedPartnerArchiveRoute

@Composable
fun SharedPartnerNavigation() {
    // rememberSerializable with the NavKeySerializer keeps the stack across configuration changes
    // and process death, so every key pushed here must be serializable. The first list route
    // passes false so its LaunchedEffect loads nothing on first launch.
    val backStack = rememberSerializable(
        serializer = SnapshotStateListSerializer(NavKeySerializer<SerializableModel>()),
        ) { mutableStateListOf<SerializableModel>(SharedPartnerListRoute(false)) }
    val context = LocalContext.current
    // System back goes through popSharedPartnerList, which drops only the top key, while each
    // screen's own back button uses its matching pop helper.
    NavDisplay(
        backStack = backStack,
        modifier = Modifier.fillMaxSize(),
        onBack = { popSharedPartnerList(backStack, 1) },
        entryDecorators = listOf(
            rememberSaveableStateHolderNavEntryDecorator(),
            rememberViewModelStoreNavEntryDecorator()
        ),
        entryProvider = remember(context, backStack) {
            { key: SerializableModel ->
                when (key) {
                    is SharedPartnerListRoute -> NavEntry(key) {
                        val vm = hiltViewModel<SharedPartnerViewModel>()
                        // Keyed on reloadData, so the effect runs when the entry first appears and
                        // again only if the flag changes, and it loads partners only when the flag
                        // is true, as after a reset from the details screen.
                        LaunchedEffect(key.reloadData) {
                            if (key.reloadData) vm.loadSharedPartners()
                        }
                        // Back here leaves the stack alone and starts MainActivity. Item clicks
                        // push a live-bills key and the action pushes the archive key.
                        SharedPartnerList(
                            model = vm,
                            onBack = {
                                context.startActivity(Intent(context, MainActivity::class.java))
                            },
                            onItemClick = { partnerId, phone, archived ->
                                pushLiveBillFromList(
                                    backStack = backStack,
                                    partnerId = partnerId,
                                    phone = phone,
                                    archived = archived
                                )
                            },
                            onAction = { pushArchiveScreen(backStack) })
                    }

                    is SharedLiveBills -> NavEntry(key) {
                        val vm = hiltViewModel<LiveBillViewModel>()
                        // This assignment runs on every recomposition of the entry, so the handle
                        // always holds this key's partnerId under the "partnerId" entry.
                        vm.savedStateHandle["partnerId"] = key.partnerId
                        SharedLiveBillsScreen(
                            partnerId = key.partnerId,
                            phone = key.phone,
                            isArchived = key.isArchived,
                            content = { partnerName, partnerPhone, writerId, isArchived ->
                                pushPartnerDetails(
                                    backStack = backStack,
                                    partnerName = partnerName,
                                    partnerPhone = partnerPhone,
                                    writerId = writerId,
                                    isArchived = isArchived
                                )
                            },
                            onBack = { popLiveBills(backStack) },
                            model = vm)
                    }

                    is SharedPartnerDetails -> NavEntry(key) {
                        val infoViewModel = hiltViewModel<SharedPartnerInfoViewModel>()
                        // The first lambda pops back to the live-bills entry. The second clears
                        // the whole stack and pushes a list route with reload on, so the list
                        // reloads its partners.
                        SharedPartnerDetailsScreen(key.name, key.phoneNumber, key.writerId, key.isArchived, {
                            popPartnerDetails(backStack)
                        }, {
                            resetToSharedPartnerListFromDetails(backStack)
                        }, infoViewModel)
                    }

                    is SharedPartnerArchiveRoute -> NavEntry(key) {
                        // This view model comes from the archive entry's own store, not from the
                        // list entry's store.
                        val vm = hiltViewModel<SharedPartnerViewModel>()
                        SharedPartnerArchive(
                            viewModel = vm,
                            onBackClick = { popArchiveScreen(backStack) },
                            onPartnerClick = {p1, p2, p3 -> pushLiveBillFromArchive(backStack, p1, p2, p3) }
                        )
                    }

                    else -> error("No Screen Existed :)")
                }
            }
        }
    )
}

/*-----------Live-Bill-Screen-------------*/

private fun pushLiveBillFromList(
    backStack: SnapshotStateList<SerializableModel>,
    partnerId: String,
    phone: String,
    archived: Boolean
) {
    // For example, [List(false)] becomes [List(false), SharedLiveBills(id, phone, archived)].
    backStack.add(
        SharedLiveBills(
            partnerId,
            phone,
            archived
        )
    )
}

private fun popLiveBills(
    backStack: SnapshotStateList<SerializableModel>,
) {
    // removeLastOrNull leaves an empty stack unchanged instead of throwing.
    backStack.removeLastOrNull()
}

private fun pushPartnerDetails(
    backStack: SnapshotStateList<SerializableModel>,
    partnerName: String,
    partnerPhone: String,
    writerId: String,
    isArchived: Boolean
) {
    // Details sit above the live-bills entry that pushed them, so popping them returns to that
    // entry.
    backStack.add(
        SharedPartnerDetails(
            partnerName,
            partnerPhone,
            writerId,
            isArchived
        )
    )
}

private fun resetToSharedPartnerListFromLiveBills(
    backStack: SnapshotStateList<SerializableModel>
) {
    // Clearing must come first, since clearing after the add would also remove the new route. For
    // example, [List(false), LiveBills] becomes [List(true)].
    backStack.clear()
    backStack.add(SharedPartnerListRoute(true))

}

/*---------------shared-partner-info-screen-----------------*/

private fun resetToSharedPartnerListFromDetails(
    backStack: SnapshotStateList<SerializableModel>
) {
    // Same reset as from live bills: [List, LiveBills, Details] becomes [List(true)], and the true
    // flag triggers the list's reload effect.
    backStack.clear()
    backStack.add(
        SharedPartnerListRoute(true)
    )
}

private fun popPartnerDetails(
    backStack: SnapshotStateList<SerializableModel>
) {
    // For example, [List, LiveBills, Details] becomes [List, LiveBills].
    backStack.removeLastOrNull()
}

/*----------shared-partner-list--------------*/

private fun pushArchiveScreen(
    backStack: SnapshotStateList<SerializableModel>
) {
    // The archive route is referenced without arguments, so every push adds the same key.
    backStack.add(SharedPartnerArchiveRoute)
}

private fun pushLiveBillFromArchive(
    backStack: SnapshotStateList<SerializableModel>,
    partnerId: String,
    phone: String,
    archived: Boolean
) {
    // This yields [List, Archive, LiveBills], so popping the live bills returns to the archive
    // rather than the list.
    backStack.add(
        SharedLiveBills(
            partnerId,
            phone,
            archived
        )
    )
}

// Back handler for NavDisplay; always pops a single entry regardless of the requested count.
private fun popSharedPartnerList(
    backStack: SnapshotStateList<SerializableModel>,
    navOptions: Int
) {
    backStack.removeLastOrNull()
}

private fun popArchiveScreen(
    backStack: SnapshotStateList<SerializableModel>
) {
    // This pops the archive key and shows the list entry below it, keeping that list's existing
    // state.
    backStack.removeLastOrNull()
}
