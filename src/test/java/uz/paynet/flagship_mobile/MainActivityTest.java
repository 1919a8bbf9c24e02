/*
 * Starts the app through Terminal and checks that its method channel answers the platform version
 * and replies notImplemented to an unknown method.
 */
package uz.paynet.flagship_mobile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import terminal.Terminal;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void theStartedAppAnswersOnChannelFlagshipUtils() {
        Terminal terminal = new Terminal("none", System.out);
        terminal.start();
        assertEquals("success: Android 15", terminal.call("getPlatformVersion", null));
        assertEquals("notImplemented", terminal.call("noSuchMethod", null));
    }
}
