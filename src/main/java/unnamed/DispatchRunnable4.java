/*
 * Runnable that carries up to five arguments and a kind number. On run it calls one fixed static
 * function chosen by that kind, with the arguments cast to that function's parameter types. Kinds
 * 0, 1 and 2 each pick their own function, and every other kind, negative ones included, reaches
 * the default call. The casts happen only in run, so an argument of the wrong type fails there
 * with ClassCastException, not at construction.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.tracing.perfetto.TracingReceiver;
import androidx.work.OperationKt;
import androidx.work.Tracer;

import io.sentry.android.core.ViewHierarchyEventProcessor;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable4 implements Runnable {
    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final int kind;

    public final Object first;

    /**
     * Stores the second and third arguments crosswise, so callers pass arguments in the order the
     * chosen function takes them; for kind 0 that is style, direction, text, density, policy.
     */
    public DispatchRunnable4(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // Fields are read into locals once so that each case can pass them in its own order.
        Object obj = this.fifth;
        Object obj2 = this.fourth;
        Object obj3 = this.second;
        Object obj4 = this.third;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                BasicText_androidKt.c(
                        (TextStyle) obj5,
                        (LayoutDirection) obj4,
                        (String) obj3,
                        (Density) obj2,
                        (LayoutPolicy) obj);
                return;
            case 1:
                OperationKt.a(
                        (Tracer) obj5,
                        (String) obj3,
                        (Function0) obj4,
                        (Mutex) obj2,
                        (FutureCompleter) obj);
                return;
            case 2:
                TracingReceiver.a(
                        (Intent) obj5,
                        (TracingReceiver) obj4,
                        (String) obj3,
                        (Context) obj2,
                        (BroadcastReceiver.PendingResult) obj);
                return;
            default:
                ViewHierarchyEventProcessor.a(
                        (AtomicReference) obj5, (View) obj4, (List) obj3, (CountDownLatch) obj2, (io.sentry.p0) obj);
                return;
        }
    }

    /**
     * Fixes the kind at 1 and files the tracer, label, block, mutex and completer in the fields
     * that case 1 reads.
     */
    public DispatchRunnable4(Tracer tracer, String str, Function0 function0, Mutex mutex, FutureCompleter futureCompleter) {
        this.kind = 1;
        this.first = tracer;
        this.second = str;
        this.third = function0;
        this.fourth = mutex;
        this.fifth = futureCompleter;
    }
}
