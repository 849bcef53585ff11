// Stand-in for a Firebase core plug-in result; only the members this project calls.
package firebasecore;

public class FirebaseAppResult {
}
