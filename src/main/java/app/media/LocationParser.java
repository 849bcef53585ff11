/*
 * Turns an ISO 6709 style location string, as read from video metadata, into Coordinates. It
 * returns null for anything that fails the pattern, lies outside the valid ranges, or is exactly
 * (0, 0).
 */
package app.media;

import java.util.regex.Matcher;
import kotlin.text.StringsKt;

public abstract class LocationParser {
    // Signed latitude and longitude, optionally followed by altitude and a CRS suffix
    public static final s5.h_2 COORDINATE_PATTERN = new s5.h_2("^([+-]\\d{1,2}(?:\\.\\d+)?)([+-]\\d{1,3}(?:\\.\\d+)?)(?:[+-]\\d+(?:\\.\\d+)?)?(?:CRS[^/]*)?/?$");

    // Returns null for unparsable, out-of-range or (0, 0) positions
    public static final Coordinates parse(String input) {
        Double latitude;
        Double longitude;
        // Whitespace is trimmed first because the pattern is anchored at both ends and would
        // otherwise reject the string.
        String trimmed = StringsKt.trim((CharSequence) input).toString();
        s5.h_2 pattern = COORDINATE_PATTERN;
        s5.g_2 matchResult = null;
        Matcher matcher = pattern.o.matcher(trimmed);
        if (!matcher.matches()) {
            matcher = null;
        }
        if (matcher != null) {
            matchResult = new s5.g_2(matcher, trimmed);
        }
        if (matchResult != null) {
            // The groups view is built on first use and stored on the match, so the longitude
            // lookup below reuses it.
            if (matchResult.c == null) {
                matchResult.c = new s5.f_2(matchResult);
            }
            s5.f_2 groups = matchResult.c;
            // Group 1 is the signed latitude and group 2 the signed longitude; the altitude and
            // the CRS part are matched but never read. For +37.7749-122.4194+010.000/ the result
            // is 37.7749 and -122.4194.
            String latitudeText = groups.get(1);
            try {
                if (StringsKt.toDoubleOrNull(latitudeText) != null) {
                    latitude = Double.valueOf(Double.parseDouble(latitudeText));
                } else {
                    latitude = null;
                }
            } catch (NumberFormatException e) {
                latitude = null;
            }
            if (latitude != null) {
                double latitudeValue = latitude.doubleValue();
                if (matchResult.c == null) {
                    matchResult.c = new s5.f_2(matchResult);
                }
                s5.f_2 groups2 = matchResult.c;
                String longitudeText = groups2.get(2);
                try {
                    if (StringsKt.toDoubleOrNull(longitudeText) != null) {
                        longitude = Double.valueOf(Double.parseDouble(longitudeText));
                    } else {
                        longitude = null;
                    }
                } catch (NumberFormatException e) {
                    longitude = null;
                }
                if (longitude != null) {
                    double longitudeValue = longitude.doubleValue();
                    // The range checks are inclusive, so 90 and -180 pass. (0, 0) is rejected as a
                    // missing position, and +95.0+010.0/ matches the pattern but fails here.
                    if (-90.0d <= latitudeValue && latitudeValue <= 90.0d && -180.0d <= longitudeValue && longitudeValue <= 180.0d && (latitudeValue != 0.0d || longitudeValue != 0.0d)) {
                        return new Coordinates(latitudeValue, longitudeValue);
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
