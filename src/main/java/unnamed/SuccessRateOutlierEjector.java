/*
 * Ejects subchannels whose success rate falls well below the group mean. ejectOutliers keeps the
 * subchannels that meet the configured request volume, computes each one's success rate, their
 * mean and population standard deviation, and derives a cutoff. Subchannels below the cutoff are
 * logged and, subject to a random enforcement check, ejected until the ejection percentage cap is
 * reached. The constructor requires a success-rate ejection config, which ejectOutliers reads on
 * every pass.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.ChannelLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Success rate based outlier detection algorithm.
 */
public final class SuccessRateOutlierEjector implements OutlierEjector
{
    public final StreamStatus config;
    public final ChannelLogger logger;

    public SuccessRateOutlierEjector(final StreamStatus outlierDetectionConfig,
                              final ChannelLogger logger) {
        Preconditions.checkArgument(outlierDetectionConfig.successRateEjection != null, "success rate ejection config is null");
        this.config = outlierDetectionConfig;
        this.logger = logger;
    }
    
    @Override
    public final void ejectOutliers(final CheckStatsMap subchannelStatsObject, final long now) {
        final ArrayList<StreamState> subchannels = OutlierFilters.selectByVolume(subchannelStatsObject, this.config.successRateEjection.requestVolume);
        if (subchannels.size() < this.config.successRateEjection.minimumHosts) {
            return;
        }
        if (subchannels.size() == 0) {
            return;
        }
        final ArrayList<Double> successRates = new ArrayList<Double>(subchannels.size());
        for (final StreamState subchannelStats : subchannels) {
            successRates.add(((AtomicLong)subchannelStats.callCounter.successCount).get() / (double)subchannelStats.requestCount());
        }
        double sum = 0.0;
        final Iterator<Double> iterator = successRates.iterator();
        while (iterator.hasNext()) {
            sum += iterator.next();
        }
        final double mean = sum / successRates.size();
        double variance = 0.0;
        for (final Double rate : successRates) {
            variance += (rate - mean) * (rate - mean);
        }
        final double sqrt = Math.sqrt(variance / successRates.size());
        // stdevFactor is scaled by 1000; for example rates 1.0, 1.0 and 0.7 give mean 0.9 and
        // stdev about 0.141, so a factor of 1000 sets the cutoff near 0.759 and the 0.7 subchannel
        // is an outlier.
        final double requiredSuccessRate = mean - this.config.successRateEjection.stdevFactor / 1000.0f * sqrt;
        for (final StreamState stats : subchannels) {
            // Once the map's getCheckedPercentage reaches maxEjectionPercent, no further
            // subchannels are considered in this pass.
            if (subchannelStatsObject.getCheckedPercentage() >= this.config.maxEjectionPercent) {
                break;
            }
            if (((AtomicLong)stats.callCounter.successCount).get() / (double)stats.requestCount() >= requiredSuccessRate) {
                continue;
            }
            this.logger.log(ChannelLogger.ChannelLogLevel.DEBUG, "SuccessRate algorithm detected outlier: {0}. Parameters: successRate={1}, mean={2}, stdev={3}, requiredSuccessRate={4}", stats, ((AtomicLong)stats.callCounter.successCount).get() / (double)stats.requestCount(), mean, sqrt, requiredSuccessRate);
            // nextInt(100) yields 0 to 99, so an enforcementPercentage of 100 always ejects a
            // detected outlier and 0 never does.
            if (new Random().nextInt(100) >= this.config.successRateEjection.enforcementPercentage) {
                continue;
            }
            stats.eject(now);
        }
    }
}
