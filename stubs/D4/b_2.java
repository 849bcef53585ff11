// Stand-in for the Flutter engine's message handler type (host program): takes a decoded message
// and the reply that answers it.
package D4;

public interface b_2 {
    void a(Object message, B0.c_2 reply);
}
