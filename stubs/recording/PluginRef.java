// Stand-in for a class of the audio recorder plug-in (recorder library); only the members this project calls.
package recording;

public class PluginRef {
    public Object value;
}
