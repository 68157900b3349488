package app.resources;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class NumberFormatter {
    /**
     * Each thread gets its own DecimalFormat, because DecimalFormat is not thread-safe and
     * formatDoubleFull mutates it before each use. It comes from the default locale, so decimal
     * and grouping separators follow that locale.
     */
    private static final ThreadLocal<DecimalFormat> formatHolder = new ThreadLocal<DecimalFormat>() {
        @Override
        public DecimalFormat initialValue() {
            return (DecimalFormat) NumberFormat.getInstance();
        }
    };

    /**
     * It throws even when reached by reflection, so the class stays a static holder.
     */
    private NumberFormatter() {
        /*cannot be instantiated*/
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    public static String formatDouble(double d, int minimumIntegerDigits,
                                      int minimumFractionDigits, boolean isHalfUp) {
        return formatDoubleFull(d, false, minimumIntegerDigits,
                minimumFractionDigits, isHalfUp);
    }


    public static String formatDoubleGrouped(double d, boolean isGrouped,
                                             int minimumFractionDigits) {
        return formatDoubleFull(d, isGrouped, 1,
                minimumFractionDigits, true);
    }


    public static String formatFloat(float f, int minimumIntegerDigits,
                                     int minimumFractionDigits, boolean isHalfUp) {
        return formatFloatFull(f, false, minimumIntegerDigits,
                minimumFractionDigits, isHalfUp);
    }


    public static String formatDoubleFull(double d, boolean isGrouped,
                                          int minimumIntegerDigits, int minimumFractionDigits,
                                          boolean isHalfUp) {
        DecimalFormat df = getFormat();
        df.setGroupingUsed(isGrouped);
        // DOWN truncates toward zero, while HALF_UP rounds ties away from zero: with one fraction
        // digit, 1.25 gives 1.3 or 1.2, and -1.25 gives -1.3 or -1.2.
        RoundingMode roundingMode = isHalfUp ? RoundingMode.HALF_UP : RoundingMode.DOWN;
        df.setRoundingMode(roundingMode);
        // Integer digits are left-padded with zeros; e.g. minimumIntegerDigits 2 turns 5 into 05.
        df.setMinimumIntegerDigits(minimumIntegerDigits);
        df.setMinimumFractionDigits(minimumFractionDigits);
        // Setting the maximum equal to the minimum forces exactly that many fraction digits: with
        // 2, 3 becomes 3.00 and 3.456 becomes 3.46 under HALF_UP.
        df.setMaximumFractionDigits(minimumFractionDigits);
        return df.format(d);
    }


    public static String formatDoubleFraction(double d, int minimumFractionDigits) {
        return formatDoubleFull(d, false, 1,
                minimumFractionDigits, true);
    }


    public static String formatDoubleRounding(double d, int minimumFractionDigits,
                                              boolean isHalfUp) {
        return formatDoubleFull(d, false, 1,
                minimumFractionDigits, isHalfUp);
    }


    public static String formatFloatGrouped(float f, boolean isGrouped,
                                            int minimumFractionDigits) {
        return formatFloatFull(f, isGrouped, 1,
                minimumFractionDigits, true);
    }


    public static String formatFloatFull(float f, boolean isGrouped,
                                         int minimumIntegerDigits, int minimumFractionDigits,
                                         boolean isHalfUp) {
        return formatDoubleFull(toDouble(f), isGrouped, minimumIntegerDigits,
                minimumFractionDigits, isHalfUp);
    }


    /**
     * Going through the float's shortest decimal string makes the double match what was written;
     * e.g. 0.1f becomes 0.1 rather than the widened 0.10000000149011612.
     */
    public static double toDouble(float f) {
        return new BigDecimal(String.valueOf(f)).doubleValue();
    }


    public static String formatFloatFraction(float f, int minimumFractionDigits) {
        return formatFloatFull(f, false, 1,
                minimumFractionDigits, true);
    }


    public static String formatFloatGroupedRounding(float f, boolean isGrouped,
                                                    int minimumFractionDigits, boolean isHalfUp) {
        return formatFloatFull(f, isGrouped, 1,
                minimumFractionDigits, isHalfUp);
    }

    /**
     * Returns the calling thread's shared instance, so any other settings a caller changes on it
     * persist into that thread's later formatting.
     */
    public static DecimalFormat getFormat() {
        return formatHolder.get();
    }


    public static String formatFloatRounding(float f, int minimumFractionDigits,
                                             boolean isHalfUp) {
        return formatFloatFull(f, false, 1,
                minimumFractionDigits, isHalfUp);
    }


    public static String formatDoubleGroupedRounding(double d, boolean isGrouped,
                                                     int minimumFractionDigits,
                                                     boolean isHalfUp) {
        return formatDoubleFull(d, isGrouped, 1,
                minimumFractionDigits, isHalfUp);
    }
}
