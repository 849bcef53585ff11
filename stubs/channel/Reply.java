// Stand-in for the audio recorder plug-in's reply to a call (recorder library); only the members this project calls.
package channel;

public class Reply {
}
