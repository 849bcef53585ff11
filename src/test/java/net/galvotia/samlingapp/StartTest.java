/*
 * Builds MainActivity, prints every channel name registered on the messenger, and checks that each
 * expected name exists under the app prefix. It then prints one deviceModel answer and checks that
 * an unknown method on share gets an empty reply, which call turns into NOT_IMPLEMENTED.
 */
package net.galvotia.samlingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Also the README's launcher: prints the channels that MainActivity registered and one answer. */
    @Test
    public void startRegistersTheChannelsAndAnswersUnknownMethodsNotImplemented() {
        Dart dart = new Dart();
        List<String> channels = new ArrayList<>();
        for (String name : dart.messenger().channels()) {
            channels.add(name);
        }
        System.out.println("channels: " + channels);
        for (String name : new String[] {"video", "image", "system", "app_lock", "push_store", "accelerometer", "page_render", "share", "clipboard"}) {
            // The channel name is the assertion message, so a failure says which channel is
            // missing.
            assertEquals(name, true, channels.contains(Dart.PREFIX + name));
        }
        System.out.println("system.deviceModel: " + dart.call("system", "deviceModel", null));
        assertSame(Dart.NOT_IMPLEMENTED, dart.call("share", "noSuchMethod", null));
    }
}
