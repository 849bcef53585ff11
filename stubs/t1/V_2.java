// Stand-in for the Flutter engine's binary messenger (host program). Routes each message by channel
// name: messages from the Dart side go to the handler that the Android side set for the channel, and
// messages that the Android side sends go to the handler that a stand-in for the Dart side set.
package t1;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

public class V_2 {
    public interface MessageHandler {
        void onMessage(ByteBuffer message, Reply reply);
    }

    public interface Reply {
        void reply(ByteBuffer reply);
    }

    /** A media-library object that shares this minified name's slot; unused by the messenger. */
    public Object o;
    private final Map<String, MessageHandler> handlers = new TreeMap<>();
    private final Map<String, MessageHandler> dartHandlers = new TreeMap<>();

    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The channels that have a handler on the Android side. */
    public Iterable<String> channels() {
        return handlers.keySet();
    }

    /** Sends a message from the Android side to the Dart side; no Dart handler replies null. */
    public void send(String channel, ByteBuffer message, Reply callback) {
        deliver(dartHandlers.get(channel), message, callback);
    }

    /** Lets a stand-in for the Dart side receive the messages sent on a channel. */
    public void setDartHandler(String channel, MessageHandler handler) {
        dartHandlers.put(channel, handler);
    }

    /** Sends a message from the Dart side; a channel with no handler replies null. */
    public void sendFromDart(String channel, ByteBuffer message, Reply callback) {
        deliver(handlers.get(channel), message, callback);
    }

    private static void deliver(MessageHandler handler, ByteBuffer message, Reply callback) {
        Reply reply = r -> {
            if (callback != null) {
                callback.reply(r == null ? null : (ByteBuffer) r.rewind());
            }
        };
        if (handler == null) {
            reply.reply(null);
        } else {
            message.rewind();
            handler.onMessage(message, reply);
        }
    }
}
