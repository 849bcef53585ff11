// Stand-in for a minified class of the Flutter host's platform views; only what this project calls.
package io.flutter.plugin.platform;

public class o_2 {
    public void e(boolean value) {
    }
}
