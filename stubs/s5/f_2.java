// Stand-in for kotlin-stdlib's regex group values (minified name): group i's text, "" when it did not match.
package s5;

import java.util.AbstractList;

public final class f_2 extends AbstractList<String> {
    public final g_2 result;

    public f_2(g_2 result) {
        this.result = result;
    }

    @Override
    public String get(int index) {
        String group = result.a.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return result.a.groupCount() + 1;
    }
}
