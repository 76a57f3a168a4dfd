package unnamed;

import java.util.Objects;

public final class LoadStates {
    public static final LoadStates IDLE;
    public final AbstractFlagHolder append;
    public final AbstractFlagHolder prepend;
    public final AbstractFlagHolder refresh;
    public final boolean hasError;
    public final boolean isIdle;

    static {
        IDLE = new LoadStates(NotLoading.INCOMPLETE, NotLoading.INCOMPLETE, NotLoading.INCOMPLETE);
    }

    public LoadStates(AbstractFlagHolder refresh, AbstractFlagHolder prepend, AbstractFlagHolder append) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
        this.hasError = refresh instanceof LoadState || append instanceof LoadState || prepend instanceof LoadState;
        this.isIdle = refresh instanceof NotLoading && append instanceof NotLoading && prepend instanceof NotLoading;
    }

    // Each set bit of mask keeps the matching state of the given instance.
    public static LoadStates copy(LoadStates loadStates, AbstractFlagHolder refresh, AbstractFlagHolder prepend, AbstractFlagHolder append, int mask) {
        if ((mask & 1) != 0) {
            refresh = loadStates.refresh;
        }
        if ((mask & 2) != 0) {
            prepend = loadStates.prepend;
        }
        if ((mask & 4) != 0) {
            append = loadStates.append;
        }
        return new LoadStates(refresh, prepend, append);
    }

    public final LoadStates modifyState(InsertEventSource insertEventSource, AbstractFlagHolder newState) {
        switch (insertEventSource) {
            case APPEND:
                return copy(this, null, null, newState, 3);
            case PREPEND:
                return copy(this, null, newState, null, 5);
            case REFRESH:
                return copy(this, newState, null, null, 6);
            default:
                FailureThrower.throwQuirkError();
                return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadStates)) {
            return false;
        }
        LoadStates loadStates = (LoadStates) obj;
        return Objects.equals(this.refresh, loadStates.refresh) && Objects.equals(this.prepend, loadStates.prepend) && Objects.equals(this.append, loadStates.append);
    }

    @Override
    public final int hashCode() {
        return this.append.hashCode() + ((this.prepend.hashCode() + (this.refresh.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LoadStates(refresh=" + this.refresh + ", prepend=" + this.prepend + ", append=" + this.append + ')';
    }
}
