/*
 * Static helpers for null-tolerant equality, binary search over the first size elements of a
 * sorted int or long array, and rounding a requested capacity up to a size of the form 2^i - 12
 * bytes.
 */
package app.resources;

public class ArrayUtils
{
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private ArrayUtils()
    {
    }

    public static boolean objectEquals(Object a, Object b)
    {
        return (a == b) || (a != null && a.equals(b));
    }

    /**
     * The count is turned into bytes and back, so need 6 becomes 24 bytes, rounds to 52, and
     * returns 13 ints.
     */
    public static int idealIntArraySize(int need)
    {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need)
    {
        return idealByteArraySize(need * 8) / 8;
    }

    /**
     * Only indices 0 to size-1 are searched, and they must be sorted ascending. A hit returns its
     * index and a miss returns the complement of the insertion point, so 5 in {1,3,7} ends with lo
     * = 2 and returns -3.
     */
    public static int binarySearchLongs(long[] array, int size, long value)
    {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi)
        {
            final int mid = (lo + hi) >>> 1;
            final long midVal = array[mid];

            if (midVal < value)
            {
                lo = mid + 1;
            }
            else if (midVal > value)
            {
                hi = mid - 1;
            }
            else
            {
                return mid;
            }
        }
        return ~lo;
    }

    public static int binarySearchInts(int[] array, int size, int value)
    {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi)
        {
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];

            if (midVal < value)
            {
                lo = mid + 1;
            }
            else if (midVal > value)
            {
                hi = mid - 1;
            }
            else
            {
                return mid;
            }
        }
        return ~lo;
    }

    /**
     * Tries i from 4 to 31 and returns the first 2^i - 12 that is at least need, or need itself if
     * none is. Need 20 gives 20, and need 21 gives 52.
     */
    public static int idealByteArraySize(int need)
    {
        for (int i = 4; i < 32; i++)
        {
            if (need <= (1 << i) - 12)
            {
                return (1 << i) - 12;
            }
        }
        return need;
    }
}
