package com.drametro.crosswordenglishchinese;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class MyRhinoBridge {

    /**
     * Runs JavaScript unescape on str through Rhino. Any exception returns str unchanged,
     * including one caused by a str that breaks the quoted literal.
     */
    public static String unescape(String str) {
        Context ctx = Context.enter();
        // Level -1 selects interpreted mode, which needs no class generation.
        ctx.setOptimizationLevel(-1);
        String result;
        try {
            // Fetch a Rhino "Scriptable" JavaScript object:
            Scriptable scope = ctx.initStandardObjects();
            Object test = ctx.evaluateString(scope, "unescape(\"" + str + "\")", "<cmd>",
                    1, null);
            result = (String) test;
        } catch (Exception e) {
            result = str;
        } finally {
            // Matches Context.enter on every path.
            Context.exit();
        }
        return result;
    }
}
