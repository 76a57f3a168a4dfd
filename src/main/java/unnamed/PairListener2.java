/*
 * Callback that receives a SessionConfig2 together with a PairValue in one onPair call.
 */
package unnamed;

public interface PairListener2 {
    void onPair(SessionConfig2 sessionConfig2, PairValue value);
}
