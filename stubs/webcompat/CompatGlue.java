// Stand-in for an AndroidX WebKit internal (WebView glue); only the members this project calls.
package webcompat;

import holder.Slot;

public class CompatGlue {
    public static Slot converter;
}
