package app.platform;

// What saveToGallery stores; value is the string the Dart side sends as "kind".
public enum MediaKind {
    IMAGE("image"),
    VIDEO("video");

    public final String value;

    MediaKind(String value) {
        this.value = value;
    }
}
