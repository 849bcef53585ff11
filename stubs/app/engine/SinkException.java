// Stand-in for an exception of the media player library's audio sink; only the members this project calls.
package app.engine;

public class SinkException extends Exception {
}
