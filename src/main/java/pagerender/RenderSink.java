/*
 * A single-method interface that receives one RenderEvent per emit call.
 */
package pagerender;

public interface RenderSink {
    void emit(RenderEvent event);
}
