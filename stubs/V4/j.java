// Stand-in for a minified kotlin-stdlib object (Unit); only the members this project calls.
package V4;

public final class j {
    public static final j a = new j();
}
