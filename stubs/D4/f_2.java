// Stand-in for the Flutter engine's basic message channel (host program): decodes each message on
// its name with the given serializer and hands it to the handler with a reply that encodes the answer.
package D4;

import app.codec.ValueSerializer;
import t1.V_2;

public class f_2 {
    public final V_2 messenger;
    public final String name;
    public final ValueSerializer codec;

    public f_2(V_2 messenger, String name, ValueSerializer codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void b(b_2 handler) {
        messenger.setMessageHandler(name, (message, reply) -> {
            message.order(java.nio.ByteOrder.nativeOrder());
            B0.c_2 answer = new B0.c_2(1, reply);
            answer.q = codec;
            handler.a(codec.readValue(message), answer);
        });
    }
}
