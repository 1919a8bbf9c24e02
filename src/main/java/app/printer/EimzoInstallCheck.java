/*
 * Reports whether the app with a fixed package id is installed by asking PackageManager for that
 * package's info. A NameNotFoundException is logged and means not installed.
 */
package app.printer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public final class EimzoInstallCheck {

    public static final EimzoInstallCheck INSTANCE = new EimzoInstallCheck();

    private EimzoInstallCheck() {
    }

    public boolean isEimzoInstalled(Context context) {
        boolean isInstalled = false;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                // Only whether this call throws matters; the returned info is not used.
                pm.getApplicationInfo("uz.yt.eimzo", PackageManager.GET_META_DATA);
            }
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            String ex = e != null && e.getMessage() != null ? e.getMessage() : "Exception Unknown";
            Log.e("flagship_utils_log", "EIMZO: " + ex);
        }

        return isInstalled;
    }
}
