/*
 * Application class whose startup adds nothing beyond MultiDexApplication's own behavior.
 */
package uz.paynet.flagship_mobile;

import androidx.multidex.MultiDexApplication;

public final class App extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
