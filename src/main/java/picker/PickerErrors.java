package picker;

public final class PickerErrors {
    /** Answers the call with the failure. */
    public static void reply(PickerReply result, Exception error) {
        result.error(error);
    }
}
