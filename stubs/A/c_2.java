// Stand-in for a minified helper of outlined string concatenation; hands the work on to the JDK.
package A;

public final class c_2 {
    public static String o(String first, String second) {
        return first + second;
    }

    public static String r(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
