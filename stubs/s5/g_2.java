// Stand-in for kotlin-stdlib's regex match result (minified name); c holds its groups once made.
package s5;

import java.util.regex.Matcher;

public final class g_2 {
    public final Matcher a;
    public final CharSequence b;
    public f_2 c;

    public g_2(Matcher matcher, CharSequence input) {
        this.a = matcher;
        this.b = input;
    }
}
