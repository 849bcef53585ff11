// Stand-in for a media player session listener (session); only the members this project calls.
package session;

public interface SessionListener {
}
