package app.codec;

/** An answer kept until it is handed over. */
public interface Result {
    void deliver();
}
