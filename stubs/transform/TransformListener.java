// Stand-in for the media transformer library's listener (Transformer.Listener): the members the transformer stand-in calls.
package transform;

public interface TransformListener {
    void onCompleted(t1.m_2 composition, t1.Q_2 result);

    void onError(t1.m_2 composition, t1.Q_2 result, t1.O_2 error);
}
