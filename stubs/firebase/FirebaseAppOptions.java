// Stand-in for the Firebase options class; only the members this project calls.
package firebase;

public class FirebaseAppOptions {
    public FirebaseAppOptions(String appId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId, String storageBucket, String projectId, String measurementId) {
    }
}
