/*
 * Adapts one wrapped object to many unrelated interfaces: `target` holds the object each call
 * works on, and `type` picks the behaviour where a method branches. The secondary constructors
 * choose the target, such as SharedPreferences from a Context, a FlingCalculator from a Density,
 * or a map, stack or state holder from a type code. Calls then cast target to what they need for
 * Room query binding, WorkManager tag and progress lookups, WebView profile access, serializer
 * registration, fling physics, IME content commits, swipe dismissal, stream copying and rope
 * assembly. Most methods work only on an instance built with a matching target; otherwise their
 * cast throws ClassCastException.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import androidx.compose.foundation.text.input.internal.StatelessInputConnection
import androidx.compose.foundation.text.input.internal.StatelessInputConnection_androidKt
import androidx.compose.ui.unit.Density
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.StringUtil
import androidx.webkit.ProfileStore
import androidx.webkit.internal.WebViewFeatureInternal
import androidx.work.Data
import androidx.work.impl.WorkDatabase_Impl

import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.base.Splitter

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.Stack

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

import kotlinx.serialization.modules.SerializersModuleBuilder

import net.galrevo.booking.ui.view.fragments.reminders.ReminderCreateUpdateFragment

import org.chromium.support_lib_boundary.ProfileBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

class DelegatingHandler(@JvmField var target: Any?, @JvmField val type: Int) : SplitterBase, ProfileStore,
    ContentReceiver, DialogCallback, Mapper, SerialModuleRegistry, ParcelReader, ArgumentVisitor,
    FlingTuner, SplitStrategy, ViewStateHolder, PrivateCommandListener,
    ResourceSupplier, CursorBinder, FlingEvaluator, ClickListener, AnimationRunner
{

	// Clears the stored preferences once, when the no-backup marker file is first created.
	constructor(context: Context) : this(context.getSharedPreferences("com.google.android.gms.appid", 0), 23) {
		val sharedPreferences = target as SharedPreferences
		val noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context)
		val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
		if (!file.exists()) {
			try {
				// createNewFile returns true only when this call creates the marker, so later
				// constructions with the marker present skip the clear. The marker lives in the
				// no-backup directory, so preferences restored from a backup arrive without it and
				// get cleared.
				if (file.createNewFile()) {
					val empty = synchronized(this) {
						sharedPreferences.all.isEmpty()
					}
					// An already empty store is left alone, so commit() runs only when there are
					// entries to remove.
					if (!empty) {
						synchronized(this) {
							sharedPreferences.edit().clear().commit()
						}
					}
				}
			} catch (e: IOException) {
				if (Log.isLoggable("FirebaseMessaging", 3)) {
					e.message
				}
			}
		}
	}

	constructor(type: Int, flag: Boolean) : this(null, type)

	companion object {
		@JvmField
        var instance: DelegatingHandler? = null
    }

    override fun split(splitter: Splitter, sequence: CharSequence): Iterator<*> = SplittingIterator(this, splitter, sequence, 0)

	// The type code picks the target: 12 gets an empty LinkedHashMap, 20 and 21 get the state
	// holders that getDelegate returns, and any other code gets the Stack<LazyString> that
	// appendRope builds on.
	constructor(type: Int) : this(when(type) {
		12 -> LinkedHashMap<Any?, Any?>()
		20 -> SentinelValue(18)
		21 -> ErrorFilter(19)
		else -> Stack<LazyString>()
	}, type)

	// Wraps a FlingCalculator built with the platform scroll friction as type 18; the fling
	// distance, velocity, duration and displacement methods all read it.
	constructor(density: Density) : this(FlingCalculator(density, SplineBasedFloatDecayAnimationSpec_androidKt.getPlatformFlingScrollFriction()), 18)

	// Type 8 hands the argument to the schedulers helper. Type 14 and every other type wrap the
	// single argument in a one-element array, pass it to the target's zipper, and throw
	// NullPointerException if the zipper returns null.
	override fun apply(o: Any?): Any?  = when(type) {
		8 -> {
			(o as io.reactivex.internal.schedulers.b).let {
				io.reactivex.internal.schedulers.a_2(this, it)
			}
		}
		14 -> {
			val apply = ((this@DelegatingHandler.target as ZipOperator).zipper as Mapper).apply(arrayOf(o))
            Objects.requireNonNull(apply, "The zipper returned a null value")
            apply
		}
		else -> {
			val apply = ((this@DelegatingHandler.target as ZipOperator).zipper as Mapper).apply(arrayOf(o))
            Objects.requireNonNull(apply, "The zipper returned a null value")
            apply
		}
	}

    override fun onPerformPrivateCommand(contentInfo: androidx.core.view.inputmethod.b, flags: Int, bundle: Bundle?): Boolean {
        val d = this@DelegatingHandler.target as StatelessInputConnection
        var extras = bundle
        // With the lowest flag bit set, requestPermission() is called first; if it throws, the
        // failure is logged and false is returned without committing. Otherwise the content info
        // is added to a copy of the extras, so the caller's Bundle is not modified.
        if (flags and 0b0001 != 0) {
            try {
                contentInfo.a.requestPermission()
            } catch (e: Exception) {
                d.logDebug("Can't insert content from IME; requestPermission() failed, $e")
                return false
            }
            val inputContentInfo = contentInfo.a.inputContentInfo as Parcelable
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("EXTRA_INPUT_CONTENT_INFO", inputContentInfo)
        }
		val session = d.session
		val transferableContent = StatelessInputConnection_androidKt.toTransferableContent(contentInfo, extras)
        return session.onCommitContent(transferableContent)
    }

	override fun bindTo(statement: QueryProgram) = with(this@DelegatingHandler.target as BoundQuery) {
		val size = bindingTypes.size
		// Positions start at 1, like SQLite argument indexes, so slot 0 of each binding array is
		// never bound; codes outside 1 to 5 leave the position unbound.
		for (index in 1 until size) when (bindingTypes[index]) {
			5 -> statement.bindNull(index)
			1 -> statement.bindLong(index, longBindings[index])
			2 -> statement.bindDouble(index, doubleBindings[index])
			3 -> statement.bindString(index, stringBindings[index])
			4 -> statement.bindBlob(index, blobBindings[index])
		}
	}

	override fun contextual(kClass: KClass<*>, function: Function1<*, *>) {
		(target as SerializersModuleBuilder).registerSerializer(kClass, FunctionProvider(function), true)
	}

	// All four profile-store calls check MULTI_PROFILE support first and throw the library's
	// UnsupportedOperationException when WebView lacks it.
	override fun deleteProfile(s: String): Boolean {
		if (!WebViewFeatureInternal.MULTI_PROFILE.b()) {
			throw WebViewFeatureInternal.getUnsupportedOperationException()
		} else {
			return (target as ProfileStoreBoundaryInterface).deleteProfile(s)
		}
	}

	// Type 20 returns the SentinelValue target; every other type is cast to ErrorFilter, which
	// succeeds for the type-21 constructor and throws ClassCastException for targets of other
	// kinds.
	override fun getDelegate(): ViewStateTracker = if (type == 20) {
		target as SentinelValue
	} else {
		target as ErrorFilter
	}

	override fun getFlingDistance(pos: Float, velocity: Float, durationNanos: Long): Float {
		// Integer division truncates to whole milliseconds, and the elapsed fraction of the
		// fling's duration picks the spline point; a zero duration counts as finished. For
		// example, 150,000,000 ns is 150 ms, so with a 300 ms fling biasedTime is 0.5 and the
		// result is pos plus the signed distance times the distance coefficient at 0.5.
		val duration = durationNanos / 1000000L
		val info = (target as FlingCalculator).flingInfo(velocity)
		val biasedTime = if (info.duration > 0L) duration.toFloat() / info.duration else 1.0F
		return java.lang.Math.signum(info.initialVelocity) * info.distance * FlingSpline.evaluate(biasedTime).distanceCoefficient + pos
	}

	override fun getAllProfileNames(): List<String> {
		if (!WebViewFeatureInternal.MULTI_PROFILE.b()) {
			throw WebViewFeatureInternal.getUnsupportedOperationException()
		} else {
			return (target as ProfileStoreBoundaryInterface).getAllProfileNames()
		}
	}

	override fun getArgCount(): Int = (target as BoundQuery).bindingTypes.size

	override fun getOrCreateProfile(s: String): WebProfile {
		if (!WebViewFeatureInternal.MULTI_PROFILE.b()) {
			throw WebViewFeatureInternal.getUnsupportedOperationException()
		} else {
			val handler = (target as ProfileStoreBoundaryInterface).getOrCreateProfile(s)
            return MultiRoleHandler(
                BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                    ProfileBoundaryInterface::class.java,
                    handler
                ) as ProfileBoundaryInterface, 29
            )
		}
	}

	override fun getProfile(s: String): WebProfile? {
		if (!WebViewFeatureInternal.MULTI_PROFILE.b()) {
			throw WebViewFeatureInternal.getUnsupportedOperationException()
		} else {
			val handler = (target as ProfileStoreBoundaryInterface).getProfile(s)
			// A missing profile yields null instead of a wrapper; a found one is cast to
			// ProfileBoundaryInterface and wrapped as MultiRoleHandler type 29.
			return if (handler != null) MultiRoleHandler(
            BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                ProfileBoundaryInterface::class.java, handler
            ) as ProfileBoundaryInterface, 29
        ) else null
		}
	}

	override fun getSql(): String = (target as BoundQuery).sql

	override fun onAction() {
		(target as ReminderCreateUpdateFragment).openDatePicker()
	}
	
	override fun getDurationNanos(f: Float): Long {
		// Dividing the spline deceleration by (decelerationRate − 1) gives the natural log of the
		// duration in seconds. exp turns it into seconds, times 1000 gives milliseconds, which are
		// truncated and then scaled to nanoseconds. For example, exp(d) = 0.25 gives 250 ms and
		// returns 250,000,000.
		val d = (target as FlingCalculator).splineDeceleration(f) / (DecayConstants.decelerationRate - 1.0)
		return (java.lang.Math.exp(d.toDouble()) * 1000.0).toLong() * 1000000L
	}

	override fun getDisplacement(startPos: Float, velocity: Float): Float {
		val d = target as FlingCalculator
		val b = d.splineDeceleration(velocity)
		// Distance is friction × physicalCoefficient × exp(rate/(rate − 1) × deceleration), signed
		// by the velocity; a zero velocity gives signum 0 and returns startPos unchanged.
		val d2 = d.friction * d.physicalCoefficient * java.lang.Math.exp((DecayConstants.decelerationRate / (DecayConstants.decelerationRate - 1.0)) * b)
		return startPos + java.lang.Math.signum(velocity) * d2.toFloat()
	}

	override fun onFailure(e: Throwable) {
		when (type) {
			// Type 26 ignores failures; other types treat the target as a PendingCapture and tear
			// it down.
			26 -> return
			else -> (target as PendingCapture).apply {
				synchronized(this.lock) {
					this.pendingResults?.let { items ->
						ComparisonUtil.cancelAll(items)
						this.pendingResults = null
					}
				}
				this.listener.reset()
				val caputureRuntime = this.runtime
				// Captures that come before this one in the runtime snapshot are cancelled and
				// reset too. The loop stops at this capture, so later entries keep their results,
				// and if this capture is absent from the snapshot every entry is cleared. Each
				// clear runs under that capture's own lock and nulls pendingResults, so a repeated
				// failure finds nothing left to cancel.
				for (other in caputureRuntime.snapshot() as ArrayList<PendingCapture>) {
					if (other === this) break
					synchronized(other.lock) {
						other.pendingResults?.let { items ->
							ComparisonUtil.cancelAll(items)
							other.pendingResults = null
						}
					}
					other.listener.reset()
				}
				synchronized(caputureRuntime.lock) {
					(caputureRuntime.activeItems as LinkedHashSet<Any?>).remove(this)
				}
			}
		}
	}

	// Only type 26 reacts to success, by running the target PendingTask; other types do nothing.
	override fun onSuccess(o: Any?) = when (type) {
		26 -> (target as PendingTask).run()
		else -> Unit
	}

	override fun onComplete() = Unit

	override fun polymorphic(kClass: KClass<*>, kClass1: KClass<*>, cy: ValueSerializer) {
		(target as SerializersModuleBuilder).registerPolymorphicSerializer(kClass, kClass1, cy, true)
	}

	override fun polymorphicDefaultDeserializer(kClass: KClass<*>, function: Function1<*, *>) {
		(target as SerializersModuleBuilder).registerDefaultPolymorphicDeserializer(kClass, function, true)
	}

	override fun polymorphicDefaultSerializer(kClass: KClass<*>, function: Function1<*, *>) {
		(target as SerializersModuleBuilder).registerDefaultPolymorphicSerializer(kClass, function, true)
	}

	override fun getInitialValue(): Float = 0f

    override suspend fun animate(
        scrollable: Scrollable,
        f: Float,
        f1: Float,
        function: Function1<*, *>
    ): Any? {
        // The target keeps the magnitude of f but takes the sign of the velocity f1; for f = -300
        // and f1 = 1200 it is 300. The animation starts at 0 with velocity f1.
        val targetValue = java.lang.Math.signum(f1) * java.lang.Math.abs(f)
        return SnapFlingBehaviorKt.animateWithTarget(scrollable, targetValue, f, AnimationState(0.0f, f1), this@DelegatingHandler.target as FloatDecaySpec, function) as AnimationOutcome
    }

	fun setInAppMessagingFlag(s: String, z: Boolean) {
		val d = this@DelegatingHandler.target as com.google.firebase.a_2
		d.a()
		val sharedPreferences = (d.a as Application).getSharedPreferences("com.google.firebase.inappmessaging", 0)
		// Editor.apply() writes asynchronously, so the flag may not be on disk yet when this
		// returns.
		sharedPreferences.edit().apply {
			putBoolean(s, z)
		}.apply()
	}

    override fun visitEnd() = Unit

	override fun visitClassId(classId: ClassId, source: SourceInfo): AnnotationArgumentVisitor? {
        // Only the marker class id sets the shared BooleanRef; for every class id the method
        // returns no nested visitor.
        when (classId) {
            KnownClassIds.markerClassId -> {
                (target as Ref.BooleanRef).element = true
            }
        }
		return null
	}

	override fun contextual(kClass: KClass<*>, cy: ValueSerializer) {
		(target as SerializersModuleBuilder).registerSerializer(kClass, ConstantStateProvider(cy), true)
	}

	override fun getFlingVelocity(velocity: Float, durationNanos: Long): Float {
		val time = durationNanos / 1000000L
		val info = (target as FlingCalculator).flingInfo(velocity)
		val biasedTime = if (info.duration > 0L) time.toFloat() / info.duration else 1.0F
		// Uses the same elapsed-fraction lookup as getFlingDistance, but takes the velocity
		// coefficient times distance per millisecond of duration and multiplies by 1000 to get
		// units per second.
		return (java.lang.Math.signum(info.initialVelocity) * FlingSpline.evaluate(biasedTime).velocityCoefficient * info.distance / info.duration) * 1000f
	}

	override fun swipeDismiss(view: View): Boolean= with (target as SwipeDismissBehavior<*>) {
		return when {
			s(view) -> {
				val isRtl =  ViewCompat.getLayoutDirection(view) == 1
				val swipeDirection = w

				// The view is moved by its full width, left when swipeDirection is 0 in RTL or 1
				// in LTR and right otherwise. It is then made transparent before onDismiss is
				// reported.
				ViewCompat.offsetLeftAndRight(
					view,
					if ((swipeDirection == 0 && isRtl).or(swipeDirection == 1 && !isRtl))
					-view.width else view.width
				)
				view.alpha = 0.0f

				d?.onDismiss(view)
				true
			}
			else -> false
		}
	}

	override fun copyStreamToFile(o: Any?, file: File, options: DecodeOptions): Boolean {
		val stream = o as InputStream
		val d = (target as BufferPool) as LruBufferPool
		// A 64 KiB array is borrowed from the pool and returned on every exit path: success
		// returns true, an IOException returns false, and any other Throwable is rethrown. Only
		// the output stream is closed; the input stays open for the caller.
		val buffer = d.get(ByteArray::class.java, 65536) as ByteArray
		var fileOutputStream: OutputStream? = null
		try {
			fileOutputStream = FileOutputStream(file)
			while (true) {
				val read = stream.read(buffer)
				if (read == -1) {
					break
				}
				fileOutputStream.write(buffer, 0, read)
			}
			fileOutputStream.close()
		} catch (e: IOException) {
			try {
				fileOutputStream?.close()
			} catch (ignored: IOException) {
			}
			d.put(buffer)
			return false
		} catch (error: Throwable) {
			try {
				fileOutputStream?.close()
			} catch (ignored: IOException) {
			}
			d.put(buffer)
			throw error
		}
		try {
			fileOutputStream?.close()
		} catch (ignored: IOException) {
		}
		d.put(buffer)
		return true
	}

	override fun onReceiveResult(i: Int, o: Any?) {
		if (i == 6 || i == 7 || i == 8) {
			o as Throwable
		}
		val pir = this@DelegatingHandler.target as ProfileInstallReceiver
		// The numeric result is stored with setResultCode; for codes 6, 7 and 8 the payload must
		// be a Throwable, or the cast throws first.
		pir.setResultCode(i)
	}

	private fun ignoreThrowable(e: Throwable) = Unit

	// Appends each work spec id's stored progress Data to that id's list in the map; the map's
	// keys are the ids to look up, and existing list entries are kept.
	fun loadWorkProgress(map: HashMap<String, ArrayList<Data>>) {
		val keySet = map.keys
		if (keySet.isEmpty()) {
			return
		}
		val size = map.size
		// Maps with more than 999 keys are delegated to BatchQueries.fetchInBatches with
		// BatchLoader(this, 1) instead of one IN list.
		if (size > 999) {
			BatchQueries.fetchInBatches(map, BatchLoader(this, 1))
			return
		}
		val newStringBuilder = StringUtil.newStringBuilder()
		newStringBuilder.append("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (")
		val inputSize = keySet.size
		StringUtil.appendPlaceholders(newStringBuilder, inputSize)
		newStringBuilder.append(")")
		val sb = newStringBuilder.toString()
		val acquire = RoomSQLiteQuery.acquire(sb, inputSize)
		var i = 1
		for (str in keySet) {
			acquire.bindString(i, str)
			i++
		}
		val cursor = androidx.room.util.a_2.g(this@DelegatingHandler.target as WorkDatabase_Impl, acquire, false)
		try {
			val columnIndex = CursorUtil.getColumnIndex(cursor, "work_spec_id")
			if (columnIndex != -1) {
				// Column 0 is progress because of the SELECT order. Rows whose id has no list in
				// the map are skipped, and a result without work_spec_id adds nothing.
				while (cursor.moveToNext()) {
					val arrayList = map[cursor.getString(columnIndex)]
					arrayList?.add(Data.fromByteArray(cursor.getBlob(0)))
				}
			}
		} finally {
			cursor.close()
		}
	}

	// Runs the same lookup as loadWorkProgress against WorkTag, appending tag strings; large maps
	// are batched with BatchLoader mode 0.
	fun loadWorkTags(map: HashMap<String, ArrayList<String>>) {
		val keySet = map.keys
		if (keySet.isEmpty()) {
			return
		}
		val size = map.size
		if (size > 999) {
			BatchQueries.fetchInBatches(map, BatchLoader(this, 0))
			return
		}
		val newStringBuilder = StringUtil.newStringBuilder()
		newStringBuilder.append("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (")
		val inputSize = keySet.size
		StringUtil.appendPlaceholders(newStringBuilder, inputSize)
		newStringBuilder.append(")")
		val sb = newStringBuilder.toString()
		val acquire = RoomSQLiteQuery.acquire(sb, inputSize)
		var i = 1
        for (str in keySet) {
            acquire.bindString(i, str)
            i++
        }
		val cursor = androidx.room.util.a_2.g(this@DelegatingHandler.target as WorkDatabase_Impl, acquire, false)
		try {
			val columnIndex = CursorUtil.getColumnIndex(cursor, "work_spec_id")
			if (columnIndex != -1) {
				while (cursor.moveToNext()) {
					val str = cursor.getString(columnIndex)
					val arrayList = map[str] ?: continue
					val s = cursor.getString(0)
					arrayList.add(s)
				}
			}
		} finally {
			cursor.close()
		}
	}

	// Pushes balanced pieces onto the stack, merging smaller neighbours into ropes by depth.
	fun appendRope(piece: LazyString) {
        if (piece.isBalanced()) {
			val size = piece.size()
			// An exact hit is used as the depth index as is. A miss returns −(insertion point) −
			// 1, so the index becomes insertion point − 1, the last entry below size. For a miss
			// with insertion point 5, binarySearch gives −6 and the index is 4.
			val binarySearch = Arrays.binarySearch(RopeString.minLengthByDepth, size)
			val index = if (binarySearch < 0) (-(binarySearch + 1)) - 1 else binarySearch
			val rceMinLength = RopeString.minLengthByDepth[index + 1]
			val stack = this@DelegatingHandler.target as Stack<LazyString>
			// If the top piece is shorter than the next depth's minimum, smaller pieces are merged
			// first. Those under the current depth's minimum fold into one left rope, which is
			// joined with piece. The result then keeps absorbing stack entries until the top is at
			// least the minimum for the depth above the rope's total length.
			if (!stack.isEmpty() && stack.peek().size() < rceMinLength) {
				val depthLength = RopeString.minLengthByDepth[index]
				var peek: LazyString = stack.pop()
				while (!stack.isEmpty() && stack.peek().size() < depthLength) {
					val next = stack.pop()
					peek = RopeString(next, peek)
				}
				var rope = RopeString(peek, piece)
				while (!stack.isEmpty()) {
					val binarySearch2 = Arrays.binarySearch(RopeString.minLengthByDepth, rope.totalLength)
					val index2 = if (binarySearch2 < 0) (-(binarySearch2 + 1)) - 1 else binarySearch2
					val rceMaxLength = RopeString.minLengthByDepth[index2 + 1]
					if (stack.peek().size() >= rceMaxLength) {
						break
					}
					val next = stack.pop()
					rope = RopeString(next, rope)
				}
				stack.push(rope)
				return
			}
			stack.push(piece)
			return
		}
		// An unbalanced rope is split, and its halves are appended left then right, which keeps
		// their order. Any other unbalanced type goes to TaskDispatcher.throwIllegalArgument with
		// its class name.
		if (piece is RopeString) {
			appendRope(piece.left)
			appendRope(piece.right)
			return
		}
		val s = piece.javaClass.toString()
		TaskDispatcher.throwIllegalArgument(
			HashCombiner.appendAll(
				StringBuilder(s.length + 49),
				"Has a new type of ByteString been created? Found ",
				s
			)
		)
	}
}
