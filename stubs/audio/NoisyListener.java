// Stand-in for the media player's noisy-audio listener (audio); only the members this project calls.
package audio;

import player.PlayerCore;

public class NoisyListener {
    public PlayerCore player;
}
