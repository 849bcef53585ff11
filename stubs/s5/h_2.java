// Stand-in for kotlin-stdlib's Regex (minified name): holds the compiled pattern.
package s5;

import java.util.regex.Pattern;

public final class h_2 {
    public final Pattern o;

    public h_2(String pattern) {
        this.o = Pattern.compile(pattern);
    }
}
