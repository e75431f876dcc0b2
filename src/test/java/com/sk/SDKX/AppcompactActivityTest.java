/*
 * Feeds AppcompactActivity.isEligible country, region and city codes and the Countrycheck,
 * Statecheck and Citycheck lists through PrefsHelper, and expects the results the assertions give.
 */
package com.sk.SDKX;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.ads.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class AppcompactActivityTest {

    private Activity activity;

    /**
     * Saves the key-value pairs in turn and never clears them, so each assertion builds on the
     * settings of those before it.
     */
    private boolean eligible(String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) PrefsHelper.saveString(activity, keysAndValues[i], keysAndValues[i + 1]);
        return AppcompactActivity.isEligible(null, activity);
    }

    @Test
    public void regionCheckByCountryRegionAndCity() {
        activity = Robolectric.buildActivity(AppcompactActivity.class).setup().get();
        assertEquals(false, eligible("CCode", "IN", "RCode", "MH", "City", "Pune",
                "Countrycheck", "US,IN", "Statecheck", "none", "Citycheck", "none"));
        assertEquals(true, eligible("isCCheck", "yes"));
        // With a space after the comma the same country no longer matches, so list entries are not
        // trimmed.
        assertEquals(false, eligible("Countrycheck", "US, IN"));
        assertEquals(true, eligible("Countrycheck", "none", "Statecheck", "KA,MH"));
        assertEquals(true, eligible("Statecheck", "none", "Citycheck", "Delhi,Pune"));
        assertEquals(false, eligible("Citycheck", "Delhi"));
        // "none" switches a list off, even for a stored code "none"
        assertEquals(false, eligible("CCode", "none", "RCode", "none", "City", "none", "Citycheck", "none"));
    }
}
