/*
 * Checks NetUtilKt's small helpers with fixed inputs: which HTTP methods count as unsafe or as
 * modifying, how a parsed URL is cut down to its path and query, how Kotlin classes map to Java
 * classes, and what capacity a size asks for.
 */
package app.ads;

import static org.junit.Assert.*;
import kotlin.jvm.internal.Reflection;
import okhttp3.HttpUrl;
import org.junit.Test;

/** NetUtilKt's helpers answer as their comments say. */
public class NetUtilKtTest {

    @Test
    public void methodKinds() {
        for (String m : new String[]{"GET", "HEAD"}) assertFalse(NetUtilKt.isUnsafeMethod(m));
        // OPTIONS counts as unsafe but not as modifying, so the two checks cover different sets of
        // methods.
        for (String m : new String[]{"POST", "PUT", "OPTIONS"}) assertTrue(NetUtilKt.isUnsafeMethod(m));
        for (String m : new String[]{"POST", "PATCH", "PUT", "DELETE", "MOVE"}) assertTrue(NetUtilKt.isModifyingMethod(m));
        for (String m : new String[]{"GET", "HEAD", "OPTIONS"}) assertFalse(NetUtilKt.isModifyingMethod(m));
    }

    @Test
    public void urlWithQueryAndBoxedClassesAndCapacity() {
        assertEquals("/a/b?q=1&r=2", NetUtilKt.urlWithQuery(HttpUrl.parse("http://127.0.0.1/a/b?q=1&r=2")));
        assertEquals("/a/b", NetUtilKt.urlWithQuery(HttpUrl.parse("http://127.0.0.1/a/b")));

        // Primitive types come back as their boxed classes, and a reference type such as String
        // maps to itself.
        assertEquals(Integer.class, NetUtilKt.toJavaClass(Reflection.getOrCreateKotlinClass(int.class)));
        assertEquals(Boolean.class, NetUtilKt.toJavaClass(Reflection.getOrCreateKotlinClass(boolean.class)));
        assertEquals(String.class, NetUtilKt.toJavaClass(Reflection.getOrCreateKotlinClass(String.class)));

        // A negative size comes back unchanged, 2 gives 3 and 6 gives 9 (both equal n / 0.75 + 1
        // truncated), and a size as large as 1 << 30 gives Integer.MAX_VALUE.
        assertEquals(-1, NetUtilKt.hashCapacity(-1));
        assertEquals(3, NetUtilKt.hashCapacity(2));
        assertEquals(9, NetUtilKt.hashCapacity(6));
        assertEquals(Integer.MAX_VALUE, NetUtilKt.hashCapacity(1 << 30));
    }
}
