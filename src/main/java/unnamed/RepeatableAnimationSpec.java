/*
 * One object plays four unrelated roles over the same four fields: a repeating, infinite animation
 * timeline, a text-selection drag listener, a converter into a Sentry DebugImage, and a
 * screen-engagement recorder. Each method casts owner and valueProvider to what its role needs, so
 * an instance only works for the role its fields were filled for. In the selection role,
 * periodNanos holds the last position passed to the registry and offsetNanos the value passed to
 * hasSubselection.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.foundation.text.modifiers.SelectionController;

import io.sentry.protocol.DebugImage;

public final class RepeatableAnimationSpec implements MouseSelectionListener, TimedVelocityInterpolator {
    public long offsetNanos;
    public long periodNanos;
    public Object valueProvider;
    public Object owner;

    /**
     * owner is the code id and valueProvider the code file; periodNanos is the start address and
     * offsetNanos the end. Example: start 0x1000 and end 0x3000 give imageAddr "0x1000" and size
     * 0x2000. An empty id returns null before any image is built.
     */
    public DebugImage toDebugImage() {
        String uuid = (String) this.owner;
        long imageAddress = this.periodNanos;
        if (uuid.isEmpty()) {
            return null;
        }
        DebugImage image = new DebugImage();
        image.setCodeId(uuid);
        image.setCodeFile((String) this.valueProvider);
        // The debug id is the code id unless this call yields a non-null replacement.
        String maybeUuid = io.sentry.config.a_2.a(uuid);
        if (maybeUuid != null) {
            uuid = maybeUuid;
        }
        image.setDebugId(uuid);

        image.setImageAddr(String.format("0x%x", imageAddress));
        image.setImageSize(offsetNanos - imageAddress);
        image.setType("elf");

        return image;
    }

    @Override
    public final long getDurationNanos(AnimationVector start, AnimationVector end, AnimationVector initialVelocity) {
        return Long.MAX_VALUE;
    }

    @Override
    public final void onDragDone() {
        ((SelectionRegistry) this.owner).notifySelectionUpdateEnd();
    }

    @Override
    public final AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector start, AnimationVector end, AnimationVector startVelocity) {
        // The velocity passed on is startVelocity until playTimeNanos + offsetNanos exceeds one
        // period; after that it is the wrapped interpolator's velocity at periodNanos -
        // offsetNanos.
        TimedVelocityInterpolator interpolator = (DurationBasedInterpolator) this.valueProvider;
        long computeRepeatedTime = computeRepeatedTime(playTimeNanos);
        long offsetNanos = this.offsetNanos;
        long periodNanos = this.periodNanos;
        return interpolator.getValueFromNanos(
                computeRepeatedTime, start, end,
                playTimeNanos + offsetNanos > periodNanos ?
                        ((DurationBasedInterpolator) this.valueProvider).getVelocityFromNanos(periodNanos - offsetNanos, start, end, startVelocity) :
                        startVelocity
        );
    }

    @Override
    public final AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector start, AnimationVector end, AnimationVector startVelocity) {
        TimedVelocityInterpolator interpolator = (DurationBasedInterpolator) this.valueProvider;
        long computeRepeatedTime = computeRepeatedTime(playTimeNanos);
        long offsetNanos = this.offsetNanos;
        long periodNanos = this.periodNanos;
        return interpolator.getVelocityFromNanos(
                computeRepeatedTime, start, end,
                playTimeNanos + offsetNanos > periodNanos ?
                        ((DurationBasedInterpolator) this.valueProvider).getVelocityFromNanos(periodNanos - offsetNanos, start, end, startVelocity) :
                        startVelocity
        );
    }

    @Override
    public final boolean isInfinite() {
        return true;
    }

    @Override
    public final boolean onDrag(long now, DragStartCallback dragStartCallback) {
        // A null requester returns true with no update; a detached requester, or no subselection
        // for offsetNanos, returns false.
        ScrollRequester scrollRequester = SelectionController.b(((CoordinatesProvider) this.valueProvider).controller);
        if (scrollRequester != null) {
            SelectionRegistry owner = (SelectionRegistry) this.owner;
            long value = this.offsetNanos;
            if (!scrollRequester.isAttached() || !SubselectionUtils.hasSubselection(owner, value)) {
                return false;
            }
            // periodNanos moves to now only when the registry accepts the update, so after a
            // rejected move the next one is compared against the same earlier position.
            if (owner.notifySelectionUpdate_njBpvok(scrollRequester, now, this.periodNanos, false, dragStartCallback, false)) {
                this.periodNanos = now;
            }
        }
        return true;
    }

    @Override
    public final boolean onExtendDrag(long now) {
        // Unlike onDrag, the requester comes from invoking the provider, and the adjustment is
        // always SelectionAdjustment.DEFAULT.
        ScrollRequester scrollRequester = (ScrollRequester) ((CoordinatesProvider) valueProvider).invoke();
        if (scrollRequester != null) {
            SelectionRegistry owner = (SelectionRegistry) this.owner;
            long value = this.offsetNanos;
            if (!scrollRequester.isAttached() || !SubselectionUtils.hasSubselection(owner, value)) {
                return false;
            }
            if (owner.notifySelectionUpdate_njBpvok(scrollRequester, now, this.periodNanos, false, SelectionAdjustment.DEFAULT, false)) {
                this.periodNanos = now;
            }
        }
        return true;
    }

    @Override
    public final boolean onExtend(long now) {
        boolean z = false;

        // Here the update comes before the subselection check, and a null or detached requester
        // returns false rather than true.
        ScrollRequester requester = (ScrollRequester) ((CoordinatesProvider) this.valueProvider).invoke();
        if (requester != null) {
            SelectionRegistry selector = (SelectionRegistry) this.owner;
            long offset = this.offsetNanos;
            if (requester.isAttached()) {
                if (selector.notifySelectionUpdate_njBpvok(requester, now, this.periodNanos, false, SelectionAdjustment.DEFAULT, false)) {
                    this.periodNanos = now;
                }
                z = SubselectionUtils.hasSubselection(selector, offset);
            }
        }

        return z;
    }

    @Override
    public final boolean onStart(long now, DragStartCallback dragStartCallback, int i) {
        ScrollRequester scrollRequester = SelectionController.b(((CoordinatesProvider) valueProvider).controller);
        if (scrollRequester != null) {
            SelectionRegistry owner = (SelectionRegistry) this.owner;
            long value = this.offsetNanos;
            if (scrollRequester.isAttached()) {
               owner.notifySelectionUpdateStart_ubNVwUQ(scrollRequester, now, dragStartCallback, false);
               this.periodNanos = now;
               return SubselectionUtils.hasSubselection(owner, value);
            }
        }
        return false;
    }

    /**
     * Wraps a play time into one period, counting offsetNanos as already played; periodNanos must
     * be non-zero. Example with offset 0 and period 100: time 250 is iteration 2 and gives 50,
     * while time 130 is iteration 1 and gives 70 (200 - 130) when not restarting and 30 under
     * Restart. A shifted time of zero or less gives 0.
     */
    public final long computeRepeatedTime(long j) {
        long j2 = this.offsetNanos;
        if (j + j2 <= 0) {
            return 0;
        }
        long j3 = j + j2;
        long j4 = this.periodNanos;
        long j5 = j3 / j4;
        AnimationRepeatMode animationRepeatMode = (AnimationRepeatMode) this.owner;
        if (animationRepeatMode != AnimationRepeatMode.Restart) {
            // odd iterations run backwards when not restarting
            if (j5 % 2 != 0) {
                return ((j5 + 1) * j4) - j3;
            }
        }
        return j3 - (j5 * j4);
    }

    public final boolean recordUserEngagement(long now, boolean forceLog, boolean skipEventLog) {
        EngagementTracker owner = (EngagementTracker) this.owner;
        owner.checkThread();
        owner.checkInitialized();

        com.google.android.gms.measurement.internal.e measurement = (com.google.android.gms.measurement.internal.e) owner.service;

        if (measurement.g()) {
            MeasurementPrefs prefs = measurement.z;
            com.google.android.gms.measurement.internal.e.j(prefs);
            prefs.engagementTimestamp.set(measurement.I.currentTimeMillis());
        }
        // Here the fields hold millisecond timestamps: periodNanos marks the last recorded
        // engagement and offsetNanos the start of the current reporting span. Example: periodNanos
        // 10000 and now 10600 give 600, which is under 1000, so without forceLog nothing is sent
        // and no field changes.
        long engagementMillis = now - this.periodNanos;

        if (!forceLog && engagementMillis < 1000) {
            MeasurementLogger logger = measurement.D;
            com.google.android.gms.measurement.internal.e.l(logger);
            logger.verbose.log(engagementMillis,  "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        } else {
            if (!skipEventLog) {
                // With event logging on, the reported time is measured from offsetNanos instead,
                // and that mark resets to now.
                engagementMillis = now - this.offsetNanos;
                this.offsetNanos = now;
            }
            MeasurementLogger logger2 = measurement.D;
            com.google.android.gms.measurement.internal.e.l(logger2);
            logger2.verbose.log(engagementMillis, "Recording user engagement, ms");
            Bundle bundle = new Bundle();
            bundle.putLong("_et", engagementMillis);
            boolean flagSet = measurement.y.B();
            ScreenStateProvider screenProvider = measurement.J;
            com.google.android.gms.measurement.internal.e.k(screenProvider);
            BundleHelper.putScreenInfo(screenProvider.getScreenInfo(!flagSet), bundle, true);
            // The bundle reaches eventLogger only when skipEventLog is false; otherwise the time
            // only goes to the verbose log.
            if (!skipEventLog) {
                com.google.android.gms.measurement.internal.j eventLogger = measurement.K;
                com.google.android.gms.measurement.internal.e.k(eventLogger);
                eventLogger.y("auto", "_e", bundle);
            }
            // Every accepted recording moves periodNanos to now and reschedules the task by
            // cancelling it and scheduling it again with the ENGAGEMENT_INTERVAL flag value.
            this.periodNanos = now;

            ScheduledTask task = (EngagementTask) this.valueProvider;
            task.cancel();
            task.schedule((Long) MeasurementFlags.ENGAGEMENT_INTERVAL.get(null));
        }
        return true;
    }
}
