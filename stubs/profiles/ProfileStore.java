// Stand-in for a class of the AndroidX WebKit library (profile store); only the members this project calls.
package profiles;

import webcompat.ProfileHandle;

public class ProfileStore {
    public static ProfileStore getInstance() {
        return null;
    }

    public ProfileHandle getDefaultProfile() {
        return null;
    }
}
