package unnamed;

public final class TransportConfigRunnable implements Runnable {

    public final int kind;
    public final TransportHolder owner;
    public final int size;

    public TransportConfigRunnable(TransportHolder transportHolder, int size, int kind) {
        this.kind = kind;
        this.owner = transportHolder;
        this.size = size;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.transport.setMaxInboundMessageSize(this.size);
                return;
            default:
                this.owner.transport.setMessageSizeLimit(this.size);
                return;
        }
    }
}
