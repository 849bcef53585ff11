// Stand-in for the Flutter engine's Dart executor (host program): holds the binary messenger.
package t4;

public class d_2 {
    public final Object t;

    public d_2(Object messenger) {
        this.t = messenger;
    }
}
