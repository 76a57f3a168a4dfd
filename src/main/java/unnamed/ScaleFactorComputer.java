/*
 * Single method mapping two longs to a long, plus a holder constant.
 */
package unnamed;

public interface ScaleFactorComputer {
    ContentScaleHolder holder = ContentScaleHolder.instance;

    long computeScaleFactor_H7hwNQA( long src, long dst );
}
