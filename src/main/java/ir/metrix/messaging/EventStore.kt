package ir.metrix.messaging

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import ir.metrix.internal.MetrixConfig
import ir.metrix.internal.MetrixMoshi
import ir.metrix.internal.log.Mlog
import ir.metrix.internal.utils.common.millis
import ir.metrix.internal.utils.common.rx.PublishRelay
import ir.metrix.internal.utils.common.rx.justDo
import java.io.IOException
import kotlin.Pair

/**
 * EventStore is an interface to save/retrieve pending events.
 * Events are stored individually in SharedPreferences.
 */
internal class EventStore(
    private val metrixConfig: MetrixConfig,
    moshi: MetrixMoshi,
    context: Context,
) {
    private val sharedPrefs = context.getSharedPreferences(EVENT_STORE_NAME, Context.MODE_PRIVATE)
    private val eventAdapter = moshi.adapter(Event::class.java)
    private val persister = PublishRelay<PersistAction>()
    /**
     * Count of pending events per type, checked against the per-type cap in storeEvent. Restored
     * and newly stored events raise it and removals lower it.
     */
    private val eventCountPerType = mutableMapOf<EventType, Int>()

    private fun decreaseEventCount(eventType: EventType) {
        // A type with no entry yet falls back to 1, so its first decrease gives 0 rather than -1.
        eventCountPerType[eventType] = (eventCountPerType[eventType] ?: 1) - 1
    }

    private fun increaseEventCount(eventType: EventType) {
        eventCountPerType[eventType] = (eventCountPerType[eventType] ?: 0) + 1
    }

    companion object {
        /**
         * SharedPreferences name to store pending events.
         */
        const val EVENT_STORE_NAME = "metrix_event_store"

        private val STORE_WRITE_RATE_LIMIT = 1000L.millis()
    }

    init {
        initializeEventPersisting()
    }

    /**
     * Collects actions accepted by [persister] and writes them to the storage
     * once no new action has arrived for [STORE_WRITE_RATE_LIMIT].
     */
    private fun initializeEventPersisting() {
        // Shared by both subscriptions. The first appends every action in arrival order, and the
        // debounced one writes the whole batch once actions stop arriving for a second.
        val changes = mutableListOf<PersistAction>()
        justDo(persister) {
            changes.add(it)
        }
        justDo(persister.debounce(STORE_WRITE_RATE_LIMIT)) {
            if (changes.isEmpty()) {
                return@justDo
            }
            Mlog.trace("EventStore", "Persisting ${changes.size} changes in event store")
            val editor = sharedPrefs.edit()
            for (action in changes) {
                when (action) {
                    is PersistAction.Save -> {
                        val storedEvent = action.storedEvent
                        // Stored as JSON under the event id, so a later Save with the same id
                        // replaces the earlier data.
                        editor.putString(storedEvent.id, eventAdapter.toJson(storedEvent)).apply()
                    }
                    is PersistAction.Remove -> editor.remove(action.eventId)
                }
            }
            // Saves and removals are applied in the order they arrived, so a Save followed by a
            // Remove of the same id leaves the key removed.
            editor.apply()
            // Emptied after writing so the next batch holds only actions that arrived since.
            changes.clear()
        }
    }

    /**
     * returns if event was already added
     */

    fun contains(eventId: String): Boolean = existingEventIds.contains(eventId)

    private var storedEvents: List<Event> = emptyList()
    private var newEvents: MutableList<Event> = mutableListOf()
    private var removedEvents = mutableSetOf<String>()

    // helper list to keep track of all stored event ids.
    private val existingEventIds: MutableSet<String> = mutableSetOf()

    /**
     * Folds buffered additions and removals into storedEvents, then resets both buffers. Example:
     * stored [a, b], new [c] and removed {a} give [b, c].
     */
    val allEvents: List<Event>
        get() {
            var currentStoredEvents = storedEvents
            // add new stored events to existing events
            if (newEvents.isNotEmpty()) {
                currentStoredEvents += newEvents
                newEvents = mutableListOf()
            }
            // remove those events that has been stored hence removed
            if (removedEvents.isNotEmpty()) {
                currentStoredEvents = currentStoredEvents.filterNot { removedEvents.contains(it.id) }
                removedEvents = mutableSetOf()
            }
            storedEvents = currentStoredEvents
            return currentStoredEvents
        }

    /**
     * Taken from existingEventIds, which changes at once on store and remove, not from
     * storedEvents, which only catches up when allEvents is read.
     */
    val size: Int
        get() = existingEventIds.size

    /**
     * Queues the event to be persisted in SharedPreferences.
     * If [insertIfNotExist] is false, the event is only persisted
     * when an event with the same id is already stored.
     */
    fun persistEvent(event: Event, insertIfNotExist: Boolean = true): Boolean {
        // With insertIfNotExist false, only an id still known to the store is rewritten, so a
        // removed event is not saved again.
        if (insertIfNotExist || contains(event.id)) {
            persister.accept(PersistAction.Save(event))
            return true
        }
        return false
    }

    fun readEvents(): List<Event> {
        return allEvents
    }

    fun removeEvent(storedEventId: String, storedEventType: EventType) {
        removedEvents.add(storedEventId)
        // Dropped here so contains and size reflect the removal before allEvents is next read.
        existingEventIds.remove(storedEventId)

        // remove from internal sharedPreference storage
        persister.accept(PersistAction.Remove(storedEventId))
        // Frees room under this type's cap so storeEvent accepts it again.
        decreaseEventCount(storedEventType)
    }

    fun removeEvents(storedEvents: List<Pair<String, EventType>>) {
        storedEvents.forEach { removeEvent(it.first, it.second) }
    }

    /**
     * Restores persisted events from SharedPreferences and returns the highest
     * send priority among them, or null if no event could be restored
     */
    fun restoreEvents(): SendPriority? {
        return try {
            // Every key in this preferences file is taken as an event id.
            val storedIds = sharedPrefs.all.keys
            val retainedIds = mutableListOf<String>()
            val retrievedEvents = mutableListOf<Event>()
            if (storedIds.isNotEmpty()) {
                // Starting value; only a priority that compares greater replaces it.
                var highestPriority = SendPriority.WHENEVER
                storedIds.forEach {
                    sharedPrefs.getString(it, "")?.run {
                        val event = if (isBlank()) {
                            null
                        } else try {
                            eventAdapter.fromJson(this)
                        } catch (ex: Exception) {
                            // Only parse failures are logged and skipped. Any other exception
                            // aborts the whole restore through the outer catch.
                            if (ex is IOException || ex is JsonDataException) {
                                Mlog.warn(
                                    "EventStore",
                                    "Unable to recover persisted event",
                                    ex,
                                    "Event Data" to this
                                )
                            } else {
                                throw ex // rethrow the exception to be caught by parent try/catch
                            }
                            // Ids of entries that could not be parsed; each is queued for removal
                            // below.
                            retainedIds.add(it)
                            null
                        }
                        if (event != null) {
                            retrievedEvents.add(event)
                            increaseEventCount(event.type)
                            if (event.sendPriority > highestPriority) {
                                highestPriority = event.sendPriority
                            }
                        }
                    }
                }
                // Restored events go into newEvents, so the next allEvents read includes them.
                newEvents.addAll(retrievedEvents)
                existingEventIds.addAll(retrievedEvents.map { it.id })
                Mlog.debug(
                    "EventStore",
                    "Restored ${storedIds.size} pending events, will schedule with priority $highestPriority",
                    "Event Types" to retrievedEvents.groupBy { it.type }.mapValues { it.value.size }
                )
                retainedIds.forEach {
                    persister.accept(PersistAction.Remove(it))
                }
                // When every stored entry failed to parse, there is nothing to schedule.
                if (retainedIds.size == storedIds.size) {
                    return null
                }
                return highestPriority
            }
            null
        } catch (ex: Exception) {
            // An exception inside the loop leaves no restored event in newEvents or
            // existingEventIds.
            Mlog.error("Event", EventRestoreException("Restoring events failed", ex))
            null
        }
    }

    /**
     * Stores the given event in memory and, if [persist] is true, persists it in SharedPreferences.
     * Returns true when storing the given event was successful, otherwise false
     * Storing fails when an event with the same id is already stored
     * or too many events of the same type are pending
     */
    fun storeEvent(event: Event, persist: Boolean): Boolean {
        // Ids must be unique; a second event with the same id is rejected and logged with its
        // JSON.
        if (existingEventIds.contains(event.id)) {
            Mlog.error(
                "EventStore",
                "Attempted to store event with duplicate id",
                "Event" to eventAdapter.toJson(event)
            )
            return false
        }

        // The cap comes from config per type, and the count includes events restored from storage.
        if ((eventCountPerType[event.type] ?: 0) >= metrixConfig.maxPendingEventsForType(event.type)) {
            Mlog.warn
                .message("Ignoring event with type ${event.type}, too many events of this type are already pending")
                .withTag("EventStore")
                .withData("Pending Count", eventCountPerType[event.type])
                .aggregate("event_type_limit", 500L.millis()) {
                    message(
                        "Ignoring ${logs.size} events with type ${event.type}, " +
                                "too many events of this type are already pending"
                    )
                    withData(
                        "Pending Count", eventCountPerType[event.type]
                    )
                }
                .log()
            return false
        }

        // if there was no such event
        newEvents.add(event)
        // Recorded before persisting, so contains is already true for this id.
        existingEventIds.add(event.id)
        if (persist) {
            // Uses the default insertIfNotExist, so a Save is always queued.
            persistEvent(event)
        }

        increaseEventCount(event.type)
        return true
    }
}

/**
 * Action that needs to be persisted.
 * It can either be [Save] or [Remove] action
 * Related to an [Event]
 */
private sealed class PersistAction {
    /**
     * Save the specific [storedEvent] instance.
     * Replaces current data with the provided one.
     */
    class Save(val storedEvent: Event) : PersistAction()

    /**
     * Remove the item with the specified [eventId]
     */
    class Remove(val eventId: String) : PersistAction() {
        constructor(storedEvent: Event) : this(storedEvent.id)
    }
}
