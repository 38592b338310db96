package com.drametro.crosswordenglishchinese;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MyRhinoBridgeTest {

    @Test
    public void unescapesAndGivesBackWhatBreaksTheLiteral() {
        assertEquals("猫", MyRhinoBridge.unescape("%u732B"));
        assertEquals("a\"b", MyRhinoBridge.unescape("a\"b"));
    }
}
