// Stand-in for the media player's noisy-audio broadcast receiver; only the members this project calls.
package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import audio.NoisyListener;
import audio.ReceiverRegistration;

public class NoisyReceiver extends BroadcastReceiver {
    public ReceiverRegistration state;
    public NoisyListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
