// Stand-in for a queue that a library keeps in shared preferences; only the members this project calls.
package support;

public class PreferencesQueue {
    public Object items;
    public Object preferences;
    public Object queueName;
    public Object separator;
}
