package B0;

import A0.d_2;
import D4.p_2;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import app.codec.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.Arrays;

/**
 * Kind 0 is the locale bridge: p is its channel, q the handler that answers the Dart side's calls.
 * Kind 1 is the reply to a message: p sends the bytes back, q is the serializer that encodes them.
 * Kind 19 streams accelerometer readings from the sensor manager p while the Dart side listens; q is
 * then the registered listener.
 */
public final class c_2 implements d_2.StreamHandler, MethodChannel.MethodCallHandler {
    public final int kind;
    public Object p;
    public Object q;

    public c_2(int kind, Object p) {
        this.kind = kind;
        this.p = p;
        if (kind == 0) {
            ((p_2) p).b(this);
        }
    }

    /** Kind 1: answers the message with the value. */
    public void a(Object value) {
        app.codec.ExposedByteArrayOutputStream stream = new app.codec.ExposedByteArrayOutputStream();
        ((app.codec.ValueSerializer) q).writeValue(stream, value);
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.getBuffer(), 0, stream.size());
        ((t1.V_2.Reply) p).reply(buffer);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (q == null) {
            result.notImplemented();
        } else {
            ((MethodChannel.MethodCallHandler) q).onMethodCall(call, result);
        }
    }

    @Override
    public void onListen(Object arguments, d_2.EventSink events) {
        onCancel();
        SensorManager sensors = (SensorManager) p;
        SensorEventListener listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                events.success(Arrays.asList((double) event.values[0], (double) event.values[1], (double) event.values[2]));
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        q = listener;
        sensors.registerListener(listener, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onCancel() {
        if (q != null) {
            ((SensorManager) p).unregisterListener((SensorEventListener) q);
            q = null;
        }
    }
}
