// Stand-in for a minified class of the media library; only what this project uses.
package A0;

public class C_2 {
}
