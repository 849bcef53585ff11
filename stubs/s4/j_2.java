// Stand-in for the Flutter fragment's settings (host program).
package s4;

public class j_2 {
    public boolean g;
}
