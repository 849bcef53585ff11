// Stand-in for a media player session (session); only the members this project calls.
package session;

import player.PlayerCore;

public class PlaybackSession {
    public PlayerCore player;
}
