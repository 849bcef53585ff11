// Stand-in for the Flutter engine's event channel (host program): "listen" and "cancel" calls from
// the Dart side go to the stream handler, and each event is sent back on the channel's name as a
// success envelope.
package A0;

import app.codec.MethodCall;
import app.codec.StandardMethodCodec;
import t1.V_2;

public class d_2 {
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel();
    }

    public interface EventSink {
        void success(Object event);
    }

    public final V_2 messenger;
    public final String name;
    private final StandardMethodCodec codec = StandardMethodCodec.DEFAULT;

    public d_2(V_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Called by the recorder library's internals; nothing to do here. */
    public void b0() {
    }

    public void Z(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, event -> messenger.send(name, codec.encodeSuccessEnvelope(event), null));
                reply.reply(codec.encodeSuccessEnvelope(null));
            } else if ("cancel".equals(call.method)) {
                handler.onCancel();
                reply.reply(codec.encodeSuccessEnvelope(null));
            } else {
                reply.reply(null);
            }
        });
    }
}
