// Stand-in for a minified kotlin-stdlib holder (Ref.ObjectRef); only the members this project calls.
package j5;

public class q {
    public Object o;
}
