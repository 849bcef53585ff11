// Stand-in for an AndroidX WebKit internal executor; only the members this project calls.
package serviceworker;

import java.util.concurrent.Executor;

public class InlineExecutor implements Executor {
    public InlineExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
    }
}
