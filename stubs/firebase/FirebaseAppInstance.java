// Stand-in for the Firebase app class; only the members this project calls.
package firebase;

import android.content.Context;

public class FirebaseAppInstance {
    public static FirebaseAppInstance create(Context context, String name, FirebaseAppOptions options) {
        return null;
    }
}
