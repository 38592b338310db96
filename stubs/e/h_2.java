package e;

import android.app.Activity;

/**
 * Stand-in for the compat activity base class that every activity here extends; no registry
 * here serves that class as a jar. It is a plain Activity and adds nothing.
 */
public class h_2 extends Activity {
}
