// Stand-in for a Firebase core plug-in task; only the members this project calls.
package firebasecore;

import firebase.FirebaseAppInstance;

public class FirebaseInitTask implements Runnable {
    public FirebaseInitTask(FirebaseAppManager manager, FirebaseAppInstance app, P2.j completion) {
    }

    @Override
    public void run() {
    }
}
