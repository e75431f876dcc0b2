// Stand-in for Audience Network (com.facebook.ads.Ad): the ad every listener call names.
package com.facebook.ads;

/**
 * Declares no methods in this stub, unlike the SDK's Ad, which declares loadAd, destroy and
 * getPlacementId.
 */
public interface Ad {
}
