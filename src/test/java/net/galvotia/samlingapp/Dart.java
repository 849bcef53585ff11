package net.galvotia.samlingapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.codec.EnvelopeException;
import app.codec.MethodCall;
import app.codec.StandardMethodCodec;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import t1.V_2;

/** Stands in for the Dart side: sends encoded calls on a channel's name and decodes the reply. */
public final class Dart {
    public static final Object NOT_IMPLEMENTED = new Object();
    public static final String PREFIX = "net.galvotia.samlingapp/";
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    public Dart() {
        this(Robolectric.buildActivity(MainActivity.class));
    }

    public Dart(ActivityController<MainActivity> controller) {
        // FileProvider keeps each authority's folders in a static cache, and every test has new folders.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        this.controller = controller.setup();
        this.activity = this.controller.get();
    }

    public V_2 messenger() {
        return (V_2) activity.engine.c.t;
    }

    /** Sends the call and runs the main looper until the reply comes (up to 10 s); an error answer is an EnvelopeException. */
    public Object call(String channel, String method, Object arguments) {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        ByteBuffer message = StandardMethodCodec.DEFAULT.encodeMethodCall(new MethodCall(method, arguments));
        messenger().sendFromDart(channel.contains("/") ? channel : PREFIX + channel, message, reply -> {
            try {
                answer.set(new Object[] {reply == null ? NOT_IMPLEMENTED : StandardMethodCodec.DEFAULT.decodeEnvelope(reply)});
            } catch (EnvelopeException e) {
                answer.set(new Object[] {e});
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return answer.get() == null ? null : answer.get()[0];
    }

    public static String code(Object answer) {
        return ((EnvelopeException) answer).code;
    }

    /** Collects the calls that the Android side makes on a channel. */
    public List<MethodCall> listen(String channel) {
        List<MethodCall> calls = new ArrayList<>();
        messenger().setDartHandler(channel, (message, reply) -> {
            calls.add(StandardMethodCodec.DEFAULT.decodeMethodCall(message));
            reply.reply(null);
        });
        return calls;
    }
}
