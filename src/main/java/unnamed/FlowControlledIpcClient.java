package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.internal.cloudmessaging.zze;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.galrevo.booking.ui.view.customView.v4components.ListItem;
import net.galrevo.booking.ui.view.dialog.BottomSheetAsk;
import net.galrevo.booking.ui.view.fragments.more.UserProfileFragment;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

import okio.Buffer;

/**
 * Each constructor fills output, state, transport and size with different types. Every method
 * casts them, so it only works on an instance built by its matching constructor.
 */
public final class FlowControlledIpcClient implements TransactionTypeListener {

    public static FlowControlledIpcClient instance;
    public final Object output;
    public Object state;
    public final Object transport;
    public int size;

    public void sendData(boolean endStream, FlowWindow outboundWindow, Buffer source, boolean flush) {
        Preconditions.checkNotNull(source, "source");

        // A stream may send the smaller of its own window and the connection window. For example,
        // 1000 and 400 gives 400.
        int window = Math.min(outboundWindow.windowSize, ((FlowWindow) outboundWindow.controller.state).windowSize);
        Buffer buffer = outboundWindow.pendingData;
        boolean hasPendingData = buffer.size() > 0L;
        int size = (int) source.size();
        // Sending everything at once needs an empty pending buffer, so earlier queued data is
        // never overtaken.
        if (!hasPendingData && window >= size) {
            outboundWindow.writeFrames(size, endStream, source);
        } else {
            // Only what the window allows goes out now, without end of stream. The rest is queued
            // behind any earlier data.
            if (!hasPendingData && window > 0) {
                outboundWindow.writeFrames(window, false, source);
            }
            // The size is read again after the partial write, so only the unsent rest is buffered.
            buffer.write(source, (int) source.size());
            // OR keeps an end-of-stream flag that is already pending.
            outboundWindow.pendingEndOfStream = endStream | outboundWindow.pendingEndOfStream;
        }
        if (flush) {
            try {
                ((Http2Writer) this.output).flush();
            } catch (IOException e) {
                CoroutineIntrinsics.propagate(e);
            }
        }
    }

    @Override
    public void onRemoveConfirmed(BottomSheetAsk dialog, boolean keep) {
        // Here state is the entry list, size the position, transport the fragment and output the
        // list item.
        List<ProfileEntry> stars = (List<ProfileEntry>) this.state;
        int position = this.size;
        UserProfileFragment fragment = (UserProfileFragment) this.transport;
        // Keeping the entry opens the sheet for it and leaves the list unchanged.
        if (keep) {
            fragment.getTAG();
            fragment.startAbutBottomSheet(position, (ListItem) this.output, ((ProfileEntry) stars.get(position)).getLabel());
            dialog.dismiss();
            return;
        }
        fragment.getTAG();
        // The list is copied first, so the list held in state is not modified.
        List<ProfileEntry> mutableStars = kotlin.collections.f.toMutableList(stars);
        mutableStars.remove(position);
        FragmentActivity activity = fragment.requireActivity();
        activity.getClass();
        ProfileParameter2 userProfile = SharedPreferencesSettingFile.getUserProfile(activity);
        // An empty list is stored as null, not as an empty list.
        userProfile.setBio(mutableStars.isEmpty() ? null : mutableStars);
        CardViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        DispatcherType dispatcher = DispatcherRegistry.defaultDispatcher;
        MultiActionCoroutine block = new MultiActionCoroutine(viewModel, position, userProfile, null, 4);
        kotlinx.coroutines.BuildersKt.launch(viewModelScope, BackgroundDispatcher.context, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        dialog.dismiss();
    }

    public void distributeWindow() {
        Transport channel = (Transport) this.transport;
        FlowWindow[] windows = channel.getActiveStreams();
        // The shuffle writes through to the array, so no stream is always first in line for
        // leftover bytes.
        Collections.shuffle(Arrays.asList(windows));
        int remainingBytes = ((FlowWindow) state).windowSize;
        int windowsCount = windows.length;
        // Share the connection window among the streams that still have data to send.
        while (windowsCount > 0 && remainingBytes > 0) {
            // Even share, rounded up. For example, 10 bytes over 3 streams gives quotas of 4, 4
            // and then the remaining 2.
            int quota = (int) Math.ceil(((float) remainingBytes) / windowsCount);
            int index = 0;
            for (int windexssIndex = 0; windexssIndex < windowsCount && remainingBytes > 0; windexssIndex++) {
                FlowWindow window = windows[windexssIndex];
                // A stream can take at most the smaller of its window and its pending bytes, minus
                // what it already holds. A negative window counts as 0.
                int allocatedSize = Math.max(0, Math.min(window.windowSize, (int) window.pendingData.size()));
                int sendingQuota = Math.min(allocatedSize - window.allocatedBytes, quota);
                int usedBytes = Math.min(remainingBytes, sendingQuota);
                if (usedBytes > 0) {
                    window.allocatedBytes += usedBytes;
                    remainingBytes -= usedBytes;
                }
                // Streams that still want bytes are compacted to the front. The loop stops when
                // none want more or the bytes run out.
                if (Math.max(0, Math.min(window.windowSize, (int) window.pendingData.size())) - window.allocatedBytes > 0) {
                    windows[index] = window;
                    index++;
                }
            }
            windowsCount = index;
        }
        ByteSink2 dstBuffer = new ByteSink2();
        for (FlowWindow stream : channel.getActiveStreams()) {
            // Each stream writes its allocation, which is then reset so the next round starts from
            // 0.
            int toWrite = stream.allocatedBytes;
            stream.writeBytes(toWrite, dstBuffer);
            stream.allocatedBytes = 0;
        }
        // Flushes only when something was actually written.
        if (dstBuffer.writeCount > 0) {
            try {
                ((Http2Writer) this.output).flush();
            } catch (IOException e) {
                CoroutineIntrinsics.propagate(e);
            }
        }
    }
    public int updateWindow(FlowWindow outboundWindow, int delta) {
        // A null stream means a connection-level update, which redistributes the window across all
        // active streams.
        if (outboundWindow == null) {
            int updatedBytes = ((FlowWindow) state).incrementWindowSize(delta);
            distributeWindow();
            return updatedBytes;
        }
        int updatedBytes = outboundWindow.incrementWindowSize(delta);
        ByteSink2 dstBuffer = new ByteSink2();
        // Writes up to the smaller of the stream and connection windows.
        int allocatedSize = Math.min(outboundWindow.windowSize, ((FlowWindow) outboundWindow.controller.state).windowSize);
        outboundWindow.writeBytes(allocatedSize, dstBuffer);
        if (dstBuffer.writeCount > 0) {
            try {
                ((Http2Writer) this.output).flush();
            } catch (IOException e) {
                CoroutineIntrinsics.propagate(e);
                // 0 is returned if propagate returns after a failed flush.
                return 0;
            }
        }
        return updatedBytes;
    }

    public synchronized PendingTask2 enqueue(IpcMessage ipcMessage) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            "Queueing ".concat(ipcMessage.toString());
        }
        // If the current queue refuses the message, a new queue replaces it and takes the message.
        // The method is synchronized, so offer and replacement happen together.
        if (!((PendingQueue) state).offer(ipcMessage)) {
            state = new PendingQueue(this);
            ((PendingQueue) state).offer(ipcMessage);
        }
        return ipcMessage.taskSource.task;
    }

    public FlowControlledIpcClient(Transport transport, FrameWriterBase frameWriter) {
        this.transport = (FlowTransport) Preconditions.checkNotNull(transport, "transport");
        this.output = (Http2Writer) Preconditions.checkNotNull(frameWriter, "frameWriter");
        // 65535 is the HTTP/2 default initial window size.
        this.size = 65535;
        this.state = new FlowWindow(this, 0, 65535, null);
    }

    public FlowControlledIpcClient(List<PackedIdentifier> topicPackedInts) {
        // The last element's id sets the array length, so it should be the largest id. An empty
        // list throws.
        int intCount = topicPackedInts.get(topicPackedInts.size() - 1).shortPart;
        this.size = intCount + 1;
        HashSet topicIds = new HashSet();
        for (PackedIdentifier packedData : topicPackedInts) {
            topicIds.add(Short.valueOf(packedData.shortPart));
        }
        this.output = new int[this.size];
        int count = this.size;
        for (short i = 0; i < count; i = (short) (i + 1)) {
            if (topicIds.contains(Short.valueOf(i))) {
                ((int[]) this.output)[i] = 1073741824;
            }
        }
        // 4 bytes per int plus 16. For example, size 10 gives 56.
        int readAheadBytes = this.size * 4 + 16;
        this.transport = new ChunkHeader((short) 514, (short) 16, readAheadBytes);
        this.state = new PaintHolder(topicPackedInts, topicIds, this.size);
    }

    public FlowControlledIpcClient(Context context,ScheduledExecutorService scheduledExecutorService) {
        this.state = new PendingQueue(this);
        this.size = 1;
        this.output = scheduledExecutorService;
        // Keeps the application context rather than the context passed in.
        this.transport = context.getApplicationContext();
    }

    public FlowControlledIpcClient(UserProfileFragment fragment, int position, ListItem item, List stars) {
        this.transport = fragment;
        this.size = position;
        this.output = item;
        this.state = stars;
    }

    /**
     * Creates the shared instance on first use, backed by a single-thread scheduled executor that
     * callers cannot reconfigure.
     */
    public static synchronized FlowControlledIpcClient getInstance(Context context) {
        FlowControlledIpcClient instance2;
        synchronized (FlowControlledIpcClient.class) {
            if (instance == null) {
                zze.zza();
                instance = new FlowControlledIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            }
            instance2 = instance;
        }
        return instance2;
    }
}
