package app.clipboard;

import android.location.Geocoder;

import gallery.GeocodeListener;

// The listener form of the geocoder lookup (API 33 and above), asking for one address.
public final class GeocoderCompat {
    public static void getFromLocation(Geocoder geocoder, double latitude, double longitude, GeocodeListener listener) {
        geocoder.getFromLocation(latitude, longitude, 1, listener);
    }
}
