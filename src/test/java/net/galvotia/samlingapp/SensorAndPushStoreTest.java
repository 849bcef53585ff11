/*
 * Tests the accelerometer event channel and the push_store method channel. Sensor events are
 * pushed through Robolectric's shadow sensor manager. A handler set on the channel name decodes
 * each event message as a success envelope. The test checks that the listener is removed on cancel
 * and on activity destroy. The push store is written in one activity and read in a new one, to
 * show that its values outlive the activity.
 */
package net.galvotia.samlingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import app.codec.StandardMethodCodec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class SensorAndPushStoreTest {
    @Test
    public void accelerometerReadingsStreamWhileListenedAndStopOnCancelAndDestroy() {
        Dart dart = new Dart();
        SensorManager sensors = (SensorManager) dart.activity.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadow.addSensor(accelerometer);
        List<Object> events = new ArrayList<>();
        String channel = Dart.PREFIX + "accelerometer";
        // Events arrive as separate messages on the channel's full name, not as replies to a call,
        // so a handler collects them instead of Dart.call.
        dart.messenger().setDartHandler(channel, (message, reply) -> events.add(StandardMethodCodec.DEFAULT.decodeEnvelope(message)));

        dart.call("accelerometer", "listen", null);
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {1, 2, 3}).build());
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {4, 5, 6}).build());
        // Float readings arrive as doubles, so 1f is compared as 1.0.
        assertEquals(Arrays.asList(Arrays.asList(1.0, 2.0, 3.0), Arrays.asList(4.0, 5.0, 6.0)), events);
        dart.call("accelerometer", "cancel", null);
        assertEquals(0, shadow.getListeners().size());

        dart.call("accelerometer", "listen", null);
        // Destroying the activity without a cancel must also unregister the sensor listener.
        dart.controller.pause().stop().destroy();
        assertEquals(0, shadow.getListeners().size());
    }

    @Test
    public void pushStoreKeepsValuesAcrossActivitiesAndForgetsRemovedKeys() {
        Dart first = new Dart();
        first.call("push_store", "write", Map.of("key", "token", "value", "abc"));
        first.call("push_store", "write", Map.of("key", "gone", "value", "x"));
        first.call("push_store", "remove", Map.of("key", "gone"));
        first.controller.pause().stop().destroy();

        Dart second = new Dart();
        assertEquals("abc", second.call("push_store", "read", Map.of("key", "token")));
        assertNull(second.call("push_store", "read", Map.of("key", "gone")));
        assertNull(second.call("push_store", "read", Map.of("key", "never")));
        // clear is not a method of push_store, so the reply is empty and call turns it into
        // NOT_IMPLEMENTED.
        assertEquals(Dart.NOT_IMPLEMENTED, second.call("push_store", "clear", null));
    }
}
