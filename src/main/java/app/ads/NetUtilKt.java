/*
 * Static helpers that classify HTTP method names, join an OkHttp URL's path and query, map a
 * Kotlin class to its boxed Java class, and size a hash table for an expected entry count. None of
 * them holds state.
 */
package app.ads;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okhttp3.HttpUrl;

public final class NetUtilKt {
    /**
     * @return true for all HTTP methods except GET, HEAD.
     */
    public static boolean isUnsafeMethod(String method) {
        // Method names are compared case-sensitively, so "get" counts as unsafe; a null method
        // throws NullPointerException from the string switch.
        switch (method) {
            case "GET":
            case "HEAD":
                return false;
            default:
                return true;
        }
    }

    /**
     * Returns true for POST, PATCH, PUT, DELETE and MOVE.
     */
    public static boolean isModifyingMethod(String method) {
        switch (method) {
            case "POST":
            case "PATCH":
            case "PUT":
            case "DELETE":
            case "MOVE": // WebDAV
                return true;
            default:
                return false;
        }
    }
    // Returns the path, followed by "?" and the query when there is one.
    public static String urlWithQuery(HttpUrl url) {
        String encoded = url.encodedPath();
        String query = url.query();
        return query != null ? (encoded + "?" + query) : encoded;
    }
    // Maps a primitive class to its boxed class; other classes are returned as they are.
    public static final <T> Class<T> toJavaClass(KClass<T> $this$javaObjectType) {
        Intrinsics.checkNotNullParameter($this$javaObjectType, "$this$javaObjectType");
        // A KClass that is not a ClassBasedDeclarationContainer makes this cast throw
        // ClassCastException.
        Class javaClass = ((ClassBasedDeclarationContainer) $this$javaObjectType).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        } else {
            String name = javaClass.getName();
            switch (name) {
                case "double":
                    javaClass = Double.class;
                    break;
                case "int":
                    javaClass = Integer.class;
                    break;
                case "byte":
                    javaClass = Byte.class;
                    break;
                case "char":
                    javaClass = Character.class;
                    break;
                case "long":
                    javaClass = Long.class;
                    break;
                case "void":
                    javaClass = Void.class;
                    break;
                case "boolean":
                    javaClass = Boolean.class;
                    break;
                case "float":
                    javaClass = Float.class;
                    break;
                case "short":
                    javaClass = Short.class;
                    break;
                default:
                    // The cases cover all nine primitive class names, so a primitive never reaches
                    // this branch.
                    break;
            }

                return javaClass;

        }
    }
    /**
     * Gives the capacity for a hash table expected to hold expectedSize entries at a 0.75 load
     * factor. Negative sizes are returned unchanged, and 0 to 2 get one added (2 gives 3). Sizes
     * up to 2^30 - 1 give size / 0.75 + 1, truncated (12 gives 17), and 2^30 or more gives
     * Integer.MAX_VALUE.
     */
    public static final int hashCapacity(int expectedSize) {
        return expectedSize < 0 ? expectedSize : (expectedSize < 3 ? expectedSize + 1 : (expectedSize < 1073741824 ? (int)((float)expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE));
    }
}
