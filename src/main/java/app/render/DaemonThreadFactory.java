/*
 * Creates daemon threads, so the executor's threads do not keep the JVM alive. Kind 0 names them
 * "page-render-dns", and any other kind names them "page-render-dns-wait".
 */
package app.render;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    public final int kind;

    public DaemonThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                Thread thread = new Thread(runnable, "page-render-dns");
                thread.setDaemon(true);
                return thread;
            }
            default: {
                Thread thread = new Thread(runnable, "page-render-dns-wait");
                thread.setDaemon(true);
                return thread;
            }
        }
    }
}
