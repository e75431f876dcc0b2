/*
 * Click handler that calls App_Main2_Activity.shareApp once READ_EXTERNAL_STORAGE is available. On
 * older platforms it shares at once; otherwise it checks the runtime grant and requests the
 * permission when it is missing.
 */
package app.ui.exit;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import chat.translatchat.hinditoenglish.SplashExit.App_Main2_Activity;

public class StoragePermissionListener implements View.OnClickListener {
    public final App_Main2_Activity activity;

    public StoragePermissionListener(App_Main2_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Below API 23 (M), permissions are granted at install time, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            App_Main2_Activity.shareApp(activity);
        } else {
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                App_Main2_Activity.shareApp(activity);

            } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // This click does not share; the user's answer goes to the activity's
                // permission-result callback with request code 100.
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            }
        }
    }
}
