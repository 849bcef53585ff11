// Stand-in for a minified runnable of the Flutter host (kind 6: hands a render event to its
// harvester on the engine's thread).
package A0;

import app.render.HtmlHarvester;
import app.render.RenderEvent;

public class N_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public N_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((HtmlHarvester) a).onEvent((RenderEvent) b);
        }
    }
}
