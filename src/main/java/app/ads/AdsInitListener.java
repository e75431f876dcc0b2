package app.ads;

import com.sk.SDKX.AppcompactActivity;

public class AdsInitListener implements e.b.b.p.a_2 {

    public AdsInitListener(AppcompactActivity appActivity) {
    }
}
