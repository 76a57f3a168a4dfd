/*
 * Okio sink that collects writes in a buffer guarded by a lock and hands the actual writing,
 * flushing and closing to tasks on an executor. becomeConnected supplies the underlying sink and
 * socket exactly once, before those tasks need them. The writing and flushing flags stop a second
 * write or flush task from being queued while one is outstanding. After close, later write and
 * flush calls raise an IOException.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.net.Socket;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class AsyncSink implements Sink {
    public final int bufferLimit;
    public final ExceptionHandler exceptionHandler;
    public boolean flushing = false;

    public boolean flushPending;
    public final Executor2 executor;

    public int pendingBytes;

    public Socket socket;
    public Sink sink;

    public int writtenBytes;
    public final Object lock = new Object();

    public final Buffer buffer = new Buffer();

    public boolean writing = false;

    public boolean closed = false;

    public AsyncSink(Executor2 executor, Transport exceptionHandler) {
        this.executor = (Executor2) Preconditions.checkNotNull(executor, "executor");
        this.exceptionHandler = (ExceptionHandler) Preconditions.checkNotNull(exceptionHandler, "exceptionHandler");
        // Byte total above which the next write closes the socket instead of scheduling a write
        // task.
        this.bufferLimit = 10000;
    }

    public void becomeConnected(Sink sink, Socket socket) {
        // A second call fails with IllegalStateException because sink is already set.
        Preconditions.checkState(this.sink == null, "AsyncSink's becomeConnected should only be called once.");
        this.sink = (Sink) Preconditions.checkNotNull(sink, "sink");
        this.socket = (Socket) Preconditions.checkNotNull(socket, "socket");
    }

    @Override // okio.Sink, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        // Only the first close schedules the cancel task; repeat calls return at once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.executor.execute(new CancelTask(this, 2));
    }

    @Override // okio.Sink, java.io.Flushable
    public void flush() {
        if (this.closed) {
            TypeCastsAndThrows.throwIoException("closed");
            return;
        }
        TraceMarks.start();
        synchronized (this.lock) {
            // A flush task that is already queued covers this request, so a repeat returns without
            // queuing another.
            if (this.flushing) {
                return;
            }
            this.flushing = true;
        }
        this.executor.execute(new AsyncSinkRunnable(this, 1));
    }

    @Override // okio.Sink
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override // okio.Sink
    public void write(Buffer source, long byteCount) {
        Preconditions.checkNotNull(source, "source");
        if (this.closed) {
            TypeCastsAndThrows.throwIoException("closed");
            return;
        }
        TraceMarks.start();
        boolean closeSocket = false;
        synchronized (this.lock) {
            this.buffer.write(source, byteCount);
            // Adds pendingBytes to the running writtenBytes total and clears it; e.g. 9,990
            // written plus 20 pending gives 10,010, which is over the 10,000 limit.
            int size = this.writtenBytes + this.pendingBytes;
            this.writtenBytes = size;
            this.pendingBytes = 0;
            if (!this.flushPending && size > this.bufferLimit) {
                this.flushPending = true;
                closeSocket = true;
            } else if (!this.writing && !this.flushing && this.buffer.completeSegmentByteCount() > 0) {
                this.writing = true;
            } else {
                return;
            }
        }
        // The socket close and the executor hand-off run after the lock is released.
        if (closeSocket) {
            try {
                this.socket.close();
            } catch (IOException e) {
                ((Transport) this.exceptionHandler).onException(e);
            }
        } else {
            this.executor.execute(new AsyncSinkRunnable(this, 0));
        }
    }
}
