// Stand-in for kotlin-stdlib's map builder (the map buildMap makes); LinkedHashMap does the work.
package X4;

import java.util.LinkedHashMap;

public final class f_2 extends LinkedHashMap<String, Object> {
}
