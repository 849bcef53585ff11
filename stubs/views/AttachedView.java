// Stand-in for a library's holder of an attached view; only the members this project calls.
package views;

import android.view.View;

public class AttachedView {
    public View view;
}
