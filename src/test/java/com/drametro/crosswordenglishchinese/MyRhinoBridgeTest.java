/*
 * Checks that MyRhinoBridge.unescape turns %u escapes into characters while leaving plain text and
 * double quotes as they are.
 */
package com.drametro.crosswordenglishchinese;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MyRhinoBridgeTest {

    @Test
    public void unescapesTextWithQuotes() {
        assertEquals("猫", MyRhinoBridge.unescape("%u732B"));
        assertEquals("say \"hi\" 猫", MyRhinoBridge.unescape("say \"hi\" %u732B"));
    }
}
