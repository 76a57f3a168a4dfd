/*
 * Immutable value describing a custom audience: a buyer, a name, update and bidding-logic URIs, a
 * list of ads, an optional activation and expiration time, and optional user bidding signals. The
 * constructor fixes which fields may be null, and equals, hashCode and toString all follow from
 * that split. Two audiences are equal only when all eight fields match.
 */
package unnamed;

import java.util.Objects;
import android.net.Uri;

import androidx.privacysandbox.ads.adservices.common.AdSelectionSignals;
import androidx.privacysandbox.ads.adservices.common.AdTechIdentifier;

import java.time.Instant;
import java.util.List;

public final class CustomAudience {
    public final List ads;
    public final Instant activationTime;
    public final AdTechIdentifier buyer;
    public final Uri dailyUpdateUri;
    public final Instant expirationTime;
    public final String name;
    public final Uri biddingLogicUri;
    public final AdSelectionSignals userBiddingSignals;

    /**
     * buyer, name, dailyUpdateUri, biddingLogicUri and ads must be non-null, and each getClass()
     * call throws NullPointerException on null before any field is assigned. activationTime,
     * expirationTime and userBiddingSignals may be null, and the later methods handle that.
     */
    public CustomAudience(AdTechIdentifier buyer, String name, Uri dailyUpdateUri, Uri biddingLogicUri, List ads, Instant activationTime, Instant expirationTime, AdSelectionSignals userBiddingSignals) {
        buyer.getClass();
        name.getClass();
        dailyUpdateUri.getClass();
        biddingLogicUri.getClass();
        ads.getClass();
        this.buyer = buyer;
        this.name = name;
        this.dailyUpdateUri = dailyUpdateUri;
        this.biddingLogicUri = biddingLogicUri;
        this.ads = ads;
        this.activationTime = activationTime;
        this.expirationTime = expirationTime;
        this.userBiddingSignals = userBiddingSignals;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomAudience)) {
            return false;
        }
        CustomAudience customAudience = (CustomAudience) obj;
        // Objects.equals treats two nulls as equal, so two audiences that both lack an activation
        // time still compare equal on that field.
        if (!Objects.equals(this.buyer, customAudience.buyer) || !Objects.equals(this.name, customAudience.name) || !Objects.equals(this.activationTime, customAudience.activationTime) || !Objects.equals(this.expirationTime, customAudience.expirationTime) || !Objects.equals(this.dailyUpdateUri, customAudience.dailyUpdateUri) || !Objects.equals(this.userBiddingSignals, customAudience.userBiddingSignals) || !Objects.equals(this.biddingLogicUri, customAudience.biddingLogicUri) || !Objects.equals(this.ads, customAudience.ads)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash. buyer,
        // dailyUpdateUri, biddingLogicUri and ads are non-null by the constructor, so their
        // hashCode is called directly. Each nullable field adds 0 when null.
        int m = HashCombiner2.addHash(this.buyer.hashCode() * 31, 31, this.name);
        Instant instant = this.activationTime;
        int hashCode = (m + (instant != null ? instant.hashCode() : 0)) * 31;
        Instant instant2 = this.expirationTime;
        int hashCode2 = (hashCode + (instant2 != null ? instant2.hashCode() : 0)) * 31;
        int hashCode3 = (this.dailyUpdateUri.hashCode() + hashCode2) * 31;
        AdSelectionSignals adSelectionSignals = this.userBiddingSignals;
        // 961 is 31 * 31, so the chain moves two places here with a zero added in between. This
        // hashes a slot that is always null, matching the trustedBiddingSignals=null that toString
        // prints between userBiddingSignals and biddingLogicUri.
        int hashCode4 = (hashCode3 + (adSelectionSignals != null ? adSelectionSignals.hashCode() : 0)) * 961;
        int hashCode5 = (this.biddingLogicUri.hashCode() + hashCode4) * 31;
        return this.ads.hashCode() + hashCode5;
    }

    @Override
    public final String toString() {
        // trustedBiddingSignals is not a field, so the literal null cast to Object always prints
        // as "null".
        return "CustomAudience: buyer=" + this.buyer + ", name=" + this.name + ", activationTime=" + this.activationTime + ", expirationTime=" + this.expirationTime + ", dailyUpdateUri=" + this.dailyUpdateUri + ", userBiddingSignals=" + this.userBiddingSignals + ", trustedBiddingSignals=" + ((Object) null) + ", biddingLogicUri=" + this.biddingLogicUri + ", ads=" + this.ads;
    }
}
