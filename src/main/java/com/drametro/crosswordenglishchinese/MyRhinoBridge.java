package com.drametro.crosswordenglishchinese;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class MyRhinoBridge {

    /**
     * Runs JavaScript unescape on str through Rhino. Any exception returns str unchanged.
     */
    public static String unescape(String str) {
        Context ctx = Context.enter();
        // Level -1 selects interpreted mode, which needs no class generation.
        ctx.setOptimizationLevel(-1);
        String result;
        try {
            // Fetch a Rhino "Scriptable" JavaScript object:
            Scriptable scope = ctx.initStandardObjects();
            // str is handed in as a variable, so none of its characters are read as script.
            ScriptableObject.putProperty(scope, "str", str);
            result = (String) ctx.evaluateString(scope, "unescape(str)", "<cmd>",
                    1, null);
        } catch (Exception e) {
            result = str;
        } finally {
            // Matches Context.enter on every path.
            Context.exit();
        }
        return result;
    }
}
