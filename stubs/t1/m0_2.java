// Stand-in for a class of the media transformer library (minified, package t1; the transformer, known to the cancel path as
// transform.MediaTransformer): the device's codecs are not here, so g() starts a TransformTask that writes the composition's
// source to the output path, and its end goes to the listeners the builder collected; only the members this project calls.
package t1;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.util.function.Consumer;
import transform.TransformListener;
import transform.TransformTask;

public class m0_2 extends transform.MediaTransformer {
    public p1.f_2 q = new p1.f_2();
    public int x;
    public Object t;
    public Object s;
    public m_2 u;
    public String w;
    public Object k;
    public Object p;
    public f0.n_2 g;
    public E_2 y;
    /** The same looper as MediaTransformer.looper, under the name VideoTranscoder reads. */
    public Looper l;
    /** The export watchdog's delay: unset, so none runs. */
    public long e = -9223372036854775807L;
    public Object z;
    public m_2 v;

    public m0_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, Object m, Object n, Object o) {
        this.g = (f0.n_2) g;
        this.k = k;
        this.l = looper = Looper.myLooper();
    }

    public boolean b() {
        return false;
    }

    public int d(g0.m_2 progress) {
        return 0;
    }

    public boolean e() {
        return false;
    }

    public void f() {
    }

    public void g(m_2 composition, b0_2 muxer, Object listener, long offset) {
        String source = ((z_2) ((A_2) composition.b.get(0)).a.get(0)).a.b.a.getPath();
        task = new TransformTask(source, muxer.a, new Handler(l), ended -> {
            if (task != ended) {
                return;
            }
            task = null;
            Q_2 result = new Q_2();
            result.durationMs = ended.durationMs;
            result.fileSizeBytes = new File(muxer.a).length();
            this.g.e(-1, (Consumer) each -> {
                if (ended.error == null) {
                    ((TransformListener) each).onCompleted(composition, result);
                } else {
                    ((TransformListener) each).onError(composition, result, new O_2(ended.error.getMessage(), ended.error, 2000));
                }
            });
        });
    }
}
