// Stand-in for an interface of the audio recorder plug-in (minified, package j4); only the members this project calls.
package j4;

public interface j {
}
