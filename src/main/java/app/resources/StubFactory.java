/*
 * Static methods grouped by argument shape (one object, an id with two or four objects, an id with
 * longs, or a bare id), none of which reads its inputs, so callers get the same result whatever
 * they pass. Because the generic methods always return null, a caller that binds T to a wrapper
 * type and unboxes the result gets a NullPointerException.
 */
package app.resources;

/**
 * 占位方法：按返回类型分别返回 null、0 或不做任何事。
 */
@Versioned(version = "1.2")
public class StubFactory {

    /**
     * T is inferred from the assignment target, so the null fits any reference type without a
     * cast.
     */
    public static <T> T castOne(Object pojo) {
        return null;
    }

    public static int zeroOne(Object pojo) {
        return 0;
    }

    public static <T> T castPair(int id, Object param1, Object param2) {
        return null;
    }

    public static int zeroPair(int id, Object param1, Object param2) {
        return 0;
    }

    public static <T> T castTwoLongs(int id, long param1, long param2, Object param3) {
        return null;
    }

    public static int zeroTwoLongs(int id, long param1, long param2, Object param3) {
        return 0;
    }

    public static <T> T castFour(int id, Object param1, Object param2, Object param3, Object param4) {
        return null;
    }

    public static int zeroFour(int id, Object param1, Object param2, Object param3, Object param4) {
        return 0;
    }

    public static <T> T castWithLong(int id, long param, Object pojo) {
        return null;
    }

    public static int zeroWithLong(int id, long param, Object pojo) {
        return 0;
    }

    public static <T> T castInt(int id) {
        return null;
    }

    public static int zeroInt(int id) {
        return 0;
    }

    public static void noopObject(Object pojo) {
    }

    public static void noopInt(int id) {
    }
}
