package unnamed;

public interface LookaheadConstraints extends LayoutScope {
    long getLookaheadConstraints_msEJaDk();

    long getLookaheadSize_YbymL2g();
}
