package app.engine;

import bandwidth.NetworkTypeObserver;

import java.lang.ref.WeakReference;

// The media player's network-type listener, held weakly (library internal, reached by no job).
public class NetworkListenerRef {
    public WeakReference listenerRef;
    public NetworkTypeObserver observer;
}
