// Stand-in for an AndroidX WebKit internal executor; only the members this project calls.
package serviceworker;

import java.util.concurrent.Executor;

/** Runs each command at once on the calling thread. */
public class InlineExecutor implements Executor {
    public InlineExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
