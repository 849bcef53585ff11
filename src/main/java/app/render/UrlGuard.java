package app.render;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Lets a session reach only hosts whose every address is public. One lookup per host and session. */
public final class UrlGuard {
    public final ExecutorService fetchExecutor = Executors.newCachedThreadPool(new DaemonThreadFactory(0));
    /** Runs the checks that wait for a lookup. */
    public final ExecutorService callbackExecutor = Executors.newCachedThreadPool(new DaemonThreadFactory(1));
    /** Lookups by host; the session cancels them when it ends. Guarded by this. */
    public final Map<String, Future<InetAddress[]>> pending = new HashMap<>();
    public volatile boolean closed;

    /** Blocks until the host is resolved; false once closed, on a failed lookup or any non-public address. */
    public boolean check(String host) {
        if (host == null || host.isEmpty()) return false;
        Future<InetAddress[]> lookup;
        synchronized (this) {
            if (closed) return false;
            lookup = pending.computeIfAbsent(host, h -> fetchExecutor.submit(() -> InetAddress.getAllByName(h)));
        }
        try {
            for (InetAddress a : lookup.get(10, TimeUnit.SECONDS)) {
                byte[] b = a.getAddress();
                if (a.isAnyLocalAddress() || a.isLoopbackAddress() || a.isLinkLocalAddress()
                        || a.isSiteLocalAddress() || a.isMulticastAddress()
                        // fc00::/7 unique local, 100.64.0.0/10 carrier-grade NAT.
                        || a instanceof Inet6Address && (b[0] & 0xfe) == 0xfc
                        || b.length == 4 && (b[0] & 0xff) == 100 && (b[1] & 0xc0) == 64) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
