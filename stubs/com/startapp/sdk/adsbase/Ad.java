// Stand-in for StartApp (com.startapp.sdk.adsbase.Ad): the ad every listener call names.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
