package app.render;

/** A session's watchdogs: kind 0 the overall deadline, 1 the settle delay after load, 2 the harvest script's backstop. */
public final class TaskRunnable implements Runnable {
    public final HtmlHarvester session;
    public final int kind;

    public TaskRunnable(HtmlHarvester session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        RenderEvent event;
        switch (kind) {
            case 0:
                // A view still waiting for its first layout never loaded anything.
                event = session.layoutListener != null ? NotLaidOutEvent.INSTANCE : HarvestNow.INSTANCE;
                break;
            case 1:
                event = DocumentIdle.INSTANCE;
                break;
            default:
                event = HarvestTimeoutEvent.INSTANCE;
        }
        session.onEvent(event);
    }
}
