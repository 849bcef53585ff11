package gallery;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Hands the first address found (as a map, or null when none) to onAddress; a geocoder error gives "geocode_failed".
public final class GeocodeListener implements Geocoder.GeocodeListener {
    public final Function1 onAddress;
    public final Function1 onFailure;

    public GeocodeListener(Function1 onAddress, Function1 onFailure) {
        this.onAddress = onAddress;
        this.onFailure = onFailure;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        Address address = CollectionsKt.firstOrNull(addresses);
        onAddress.invoke(address == null ? null : android.support.v4.media.session.a_2.addressMap(address));
    }

    @Override
    public void onError(String errorMessage) {
        onFailure.invoke("geocode_failed");
    }
}
