/*
 * Robolectric tests of the "system" channel: saving to the media gallery, reverse geocoding
 * through a shadowed Geocoder, opening a file through a content URI, clearing preference files,
 * opening the notification settings and reading device values. Every call goes through dart.call.
 * Error answers are read back as their code with Dart.code.
 */
package app.clipboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.galvotia.samlingapp.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class SystemChannelTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Dart and activity.
     */
    private final Dart dart = new Dart();

    private Object call(String method, Object arguments) {
        return dart.call("system", method, arguments);
    }

    @Test
    public void saveToGalleryCopiesTheFileIntoTheMediaCollection() throws Exception {
        File image = new File(dart.activity.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4x3 PNG is written so the file holds decodable image data.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("saved", call("saveToGallery", Map.of("path", image.getPath(), "kind", "image")));
        ContentResolver resolver = dart.activity.getContentResolver();
        // IS_PENDING is read to check that the insert was completed and not left pending.
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.IS_PENDING};
        try (Cursor row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[] {"photo.png"}, null)) {
            assertTrue(row.moveToFirst());
            // The image is expected under the Pictures folder with its PNG type.
            assertEquals(Arrays.asList("image/png", Environment.DIRECTORY_PICTURES, 0), Arrays.asList(row.getString(1), row.getString(2), row.getInt(3)));
            // The row's id is appended to the collection URI to read the stored bytes back.
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0)))) {
                assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
            }
        }
        // The media store takes no image type into the video collection.
        assertEquals("save_failed", Dart.code(call("saveToGallery", Map.of("path", image.getPath(), "kind", "video"))));
        // A kind other than image or video is refused as bad_arguments, and a path with an extra
        // character is refused as file_not_found.
        assertEquals("bad_arguments", Dart.code(call("saveToGallery", Map.of("path", image.getPath(), "kind", "audio"))));
        assertEquals("file_not_found", Dart.code(call("saveToGallery", Map.of("path", image.getPath() + "x", "kind", "image"))));
    }

    /** The device's geocoder, given the addresses it finds. */
    @Implements(Geocoder.class)
    public static class GivenGeocoder {
        /**
         * The fields are static so a test can change them; the geocoder test puts present back in
         * a finally block so later tests see a geocoder.
         */
        static boolean present = true;
        static List<Address> given;

        @Implementation
        protected static boolean isPresent() {
            return present;
        }

        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            // Only addresses at exactly the asked coordinates are given, at most max of them,
            // through the listener form of the call.
            listener.onGeocode(given.stream().filter(a -> a.getLatitude() == latitude && a.getLongitude() == longitude).limit(max).toList());
        }
    }

    @Test
    @Config(shadows = GivenGeocoder.class)
    public void reverseGeocodeAnswersTheAddressAsAMap() {
        Address address = new Address(Locale.US);
        address.setLatitude(59.91);
        address.setLongitude(10.75);
        address.setThoroughfare("Karl Johans gate");
        address.setSubThoroughfare("1");
        address.setLocality("Oslo");
        address.setCountryCode("NO");
        GivenGeocoder.given = List.of(address);
        Map<?, ?> map = (Map<?, ?>) call("reverseGeocode", Map.of("latitude", 59.91, "longitude", 10.75));
        assertEquals(Arrays.asList("Karl Johans gate", "1", "Oslo", "NO"),
                Arrays.asList(map.get("street"), map.get("houseNumber"), map.get("locality"), map.get("countryCode")));
        // No address at those coordinates gives a null answer. A call without latitude is refused
        // as bad_arguments.
        assertEquals(null, call("reverseGeocode", Map.of("latitude", 1.0, "longitude", 2.0)));
        assertEquals("bad_arguments", Dart.code(call("reverseGeocode", Map.of("longitude", 10.75))));
        GivenGeocoder.present = false;
        try {
            assertEquals("no_geocoder", Dart.code(call("reverseGeocode", Map.of("latitude", 59.91, "longitude", 10.75))));
        } finally {
            GivenGeocoder.present = true;
        }
    }

    @Test
    public void openFileGrantsAContentUriOfTheSharedFolder() throws Exception {
        File shared = new File(dart.activity.getFilesDir(), "notes.txt");
        Files.write(shared.toPath(), new byte[] {1});
        assertEquals("opened", call("openFile", Map.of("path", shared.getPath(), "mimeType", "text/plain")));
        Intent view = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URI is built from the provider authority, its "files" path and the file's name.
        assertEquals("content://net.galvotia.samlingapp.openfileprovider/files/notes.txt", view.getData().toString());
        assertEquals("text/plain", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File outside = new File(dart.activity.getCacheDir(), "notes.txt");
        Files.write(outside.toPath(), new byte[] {1});
        // A file in the cache folder is outside the shared folder, so it is refused as
        // not_shareable.
        assertEquals("not_shareable", Dart.code(call("openFile", Map.of("path", outside.getPath()))));
        // With activity checking on, starting an intent that no activity handles fails, which the
        // channel answers as no_app.
        shadowOf(dart.activity.getApplication()).checkActivities(true);
        assertEquals("no_app", Dart.code(call("openFile", Map.of("path", shared.getPath()))));
    }

    @Test
    public void clearSharedPreferencesClearsOnlyValidNames() {
        SharedPreferences a = dart.activity.getSharedPreferences("a", Context.MODE_PRIVATE);
        a.edit().putString("k", "v").commit();
        // Of the three names only "a" is counted; the empty name and the one with a slash are
        // skipped, so the answer is 1.
        assertEquals(1, call("clearSharedPreferences", Map.of("names", List.of("a", "", "x/y"))));
        assertTrue(a.getAll().isEmpty());
    }

    @Test
    public void openAppSettingsStartsTheNotificationsPage() {
        assertEquals(true, call("openAppSettings", Map.of("page", "notifications")));
        Intent intent = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        // The extra carries the app's own package name.
        assertEquals("net.galvotia.samlingapp", intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void deviceValuesAreThisDevices() {
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, call("deviceModel", null));
        // noBackupDir answers its path and that the folder is excluded from backup.
        assertEquals(Map.of("path", dart.activity.getNoBackupFilesDir().getAbsolutePath(), "excluded", true), call("noBackupDir", null));
        assertEquals(Map.of("root", dart.activity.getDataDir().getAbsolutePath()), call("containerPaths", null));
    }
}
