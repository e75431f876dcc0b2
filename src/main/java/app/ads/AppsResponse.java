/*
 * Gson model for a JSON reply: a status string under "Response" and, under "DataArray", a
 * "moreapps" list of apps with logo, name, package and banner fields.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppsResponse {

    @SerializedName("Response")
    public String response;

    @SerializedName("DataArray")
    public AppList dataArray;

    public class AppList {
        /**
         * Gson leaves this list null when the JSON has no "moreapps" key.
         */
        @SerializedName("moreapps")
        public List<AppInfo> moreApps;
    }

    public class AppInfo {
        @SerializedName("applogo")
        public String appLogo;

        @SerializedName("appname")
        public String appName;

        @SerializedName("packagename")
        public String packageName;

        @SerializedName("bannerimg")
        public String bannerImage;
    }
}
