// Stand-in for a class of the data store library (minified, package O); only the members this project calls.
package O;

public class Z_2 {
    public t5.U_2 b;
}
