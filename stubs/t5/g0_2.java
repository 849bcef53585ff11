// Stand-in for a coroutines-library interface (minified, package t5); only the members this project calls.
package t5;

public interface g0_2 {
    void a(v5.k_2 segment, int index);
}
