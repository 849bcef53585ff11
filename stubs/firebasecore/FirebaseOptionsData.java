// Stand-in for the Firebase core plug-in's options message; only the members this project calls.
package firebasecore;

public class FirebaseOptionsData {
    public String apiKey;
    public String appId;
    public String databaseUrl;
    public String gaTrackingId;
    public String gcmSenderId;
    public String storageBucket;
    public String projectId;
    public String measurementId;
    public String overrideName;
}
