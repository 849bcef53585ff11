// Stand-in for a minified class of a library; only what this project uses.
package A0;

public class G_2 {
}
