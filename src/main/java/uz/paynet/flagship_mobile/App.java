package uz.paynet.flagship_mobile;

import b.n.b_2;

/**
 * Application class for this package; all start-up work is left to the superclass.
 */
public final class App extends b_2 {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
