// Stand-in for the Firebase core plug-in; only the members this project calls.
package firebasecore;

import android.content.Context;

import java.util.HashMap;

public class FirebaseAppManager {
    public static HashMap cache;
    public Context context;
}
