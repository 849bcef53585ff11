/*
 * Static helpers that share no state: registerPlugins wires each of the document picker's three
 * calls to a channel of its own, with one launcher shared by all three handlers; videoSize reads a
 * video's width, height and rotation through MediaMetadataRetriever and swaps the sides for a
 * quarter turn; addressMap copies an Address's fields into a map under fixed keys.
 */
package android.support.v4.media.session;

/**
 * Static helpers under one minified name: plug-in registration, the video size probe, the geocode
 * answer, and Guava helpers; members of libraries that no job reaches do nothing.
 */
public class a_2 {
    /** Registers the plug-ins present here: the document picker's three calls, on its own channels. */
    public static void registerPlugins(t4.c_2 engine) {
        // One messenger and one launcher serve all three channels, so every picker call goes
        // through the same launcher.
        t1.V_2 messenger = (t1.V_2) engine.c.t;
        picker.PickerLauncher launcher = new picker.PickerLauncher((s4.l_2) engine.context);
        String[] names = {"openFile", "openFiles", "getDirectoryPath"};
        for (int i = 0; i < names.length; i++) {
            // The channel name is the fixed prefix plus the call name, so index 1 registers the
            // prefix followed by "openFiles"; the handler gets i to know which call it answers.
            new D4.f_2(messenger, "net.galvotia.samlingapp/document_picker." + names[i], picker.PickerValueSerializer.INSTANCE).b(new picker.PickerCallHandler(launcher, i));
        }
    }

    public static void v(boolean condition) {
    }

    /** Guava's checkArgument. */
    public static void h(boolean condition) {
        // The only helper here that throws: false gives an IllegalArgumentException with no
        // message.
        if (!condition) throw new IllegalArgumentException();
    }

    public static void g(String message, boolean condition) {
    }

    public static void l(boolean condition, String template, Object arg) {
    }

    public static void w(boolean condition, String template, Object arg) {
    }

    public static void o(Object value, String name) {
    }

    /** The video's displayed size, rotation applied; an unreadable video throws TranscodeException "unreadable_video". */
    public static app.media.Size videoSize(String path) {
        // try-with-resources closes the retriever on every path, the throwing one included.
        try (android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            // A missing width or height reaches parseInt as null and throws NumberFormatException,
            // which the catch turns into the unreadable_video error.
            int w = Integer.parseInt(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = Integer.parseInt(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A 1920x1080 video with rotation "90" yields 1080x1920; any other rotation, null
            // included, keeps width then height.
            return "90".equals(rotation) || "270".equals(rotation) ? new app.media.Size(h, w) : new app.media.Size(w, h);
        } catch (Exception e) {
            // sneaky throws the TranscodeException itself, whatever its type; the outer throw only
            // lets the method end there.
            throw a_2.<RuntimeException>sneaky(new app.media.TranscodeException("unreadable_video", "could not read the video size", e));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }

    /** The reverseGeocode answer: an address as a map. */
    public static kotlin.collections.builders.MapBuilder addressMap(android.location.Address address) {
        // Address getters return null for fields it lacks, so a key can map to null.
        kotlin.collections.builders.MapBuilder map = new kotlin.collections.builders.MapBuilder();
        map.put("name", address.getFeatureName());
        map.put("street", address.getThoroughfare());
        map.put("houseNumber", address.getSubThoroughfare());
        map.put("postalCode", address.getPostalCode());
        map.put("locality", address.getLocality());
        map.put("subLocality", address.getSubLocality());
        map.put("adminArea", address.getAdminArea());
        map.put("subAdminArea", address.getSubAdminArea());
        map.put("country", address.getCountryName());
        map.put("countryCode", address.getCountryCode());
        return map;
    }

    public static Object b(Object task) {
        return null;
    }

    public void W(Object value) {
    }

    public void V(Throwable error) {
    }
}
