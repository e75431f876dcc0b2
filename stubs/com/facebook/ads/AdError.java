// Stand-in for Audience Network (com.facebook.ads.AdError).
package com.facebook.ads;

public class AdError {
    /** The answer of every load in this stand-in. */
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    /**
     * This stub has no getErrorCode, unlike the SDK's AdError.
     */
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
