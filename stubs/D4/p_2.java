// Stand-in for the Flutter engine's method channel (host program): decodes calls that arrive on its
// name with the project's codec, hands them to the handler and encodes the answer; invokes methods on
// the Dart side.
package D4;

import app.codec.EnvelopeException;
import app.codec.MethodCall;
import app.codec.StandardMethodCodec;
import channel.ResultCallback;
import io.flutter.plugin.common.MethodChannel;
import java.nio.ByteBuffer;
import t1.V_2;

public class p_2 {
    public final V_2 messenger;
    public final String name;
    public final StandardMethodCodec codec = StandardMethodCodec.DEFAULT;

    public p_2(V_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(MethodChannel.MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            try {
                handler.onMethodCall(call, new ResultCallback(new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(codec.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void error(String code, String errorMessage, Object details) {
                        reply.reply(codec.encodeErrorEnvelope(code, errorMessage, details));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                }));
            } catch (RuntimeException e) {
                reply.reply(codec.encodeErrorEnvelopeWithoutDetails(e.getMessage(), android.util.Log.getStackTraceString(e)));
            }
        });
    }

    /** Invokes a method on the Dart side; callback, when given, gets its answer. */
    public void a(String method, Object arguments, MethodChannel.Result callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Object result;
            try {
                result = codec.decodeEnvelope(reply);
            } catch (EnvelopeException e) {
                callback.error(e.code, e.getMessage(), e.details);
                return;
            }
            callback.success(result);
        });
    }
}
