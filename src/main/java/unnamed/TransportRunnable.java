package unnamed;

public final class TransportRunnable implements Runnable {
    public final int action;
    public final io.grpc.internal.o0 transport;

    public TransportRunnable(io.grpc.internal.o0 transport, int i) {
        this.action = i;
        this.transport = transport;
    }

    public final void run() {
        int i = this.action;
        io.grpc.internal.o0 transport = this.transport;
        switch (i) {
            case 0:
                transport.f.c();
                return;
            default:
                transport.f.b();
                return;
        }
    }
}
