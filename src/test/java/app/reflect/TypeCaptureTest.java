/*
 * Tests TypeCapture. An anonymous subclass must capture the same generic type as an instance built
 * from a field's generic type, and the two must match in equals, hashCode, rawType and toString. A
 * raw subclass must throw.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.junit.Test;

public class TypeCaptureTest {

    /**
     * Read only through reflection, to supply the List<String> generic type.
     */
    private List<String> sample;

    @Test
    public void capturedTypeEqualsTheSameType() throws Exception {
        TypeCapture<List<String>> captured = new TypeCapture<List<String>>() { };
        TypeCapture<?> given =
                new TypeCapture<>(getClass().getDeclaredField("sample").getGenericType());
        assertEquals(given, captured);
        assertEquals(given.hashCode(), captured.hashCode());
        assertEquals(List.class, captured.rawType);
        assertEquals("java.util.List<java.lang.String>", captured.toString());
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void missingTypeParameterThrows() {
        assertThrows(RuntimeException.class, () -> new TypeCapture() { });
    }
}
