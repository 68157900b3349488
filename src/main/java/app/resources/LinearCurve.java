/*
 * Piecewise-linear interpolation over knots xs, with one row of values ys[k] per knot. Each query
 * scans forward to the segment whose knots bracket the argument and blends that segment's two
 * rows. Outside the knot range, values clamp to the first or last row and slopes clamp to the end
 * segments. When rows have more than two columns, the constructor also sums the planar length
 * through columns 0 and 1, and arcLengthAt reads that sum.
 */
package app.resources;

public class LinearCurve extends Curve{

    private static final String TAG = "LinearCurveFit";
    private  double [] xs;
    private double[][] ys;
    /**
     * Stays NaN unless the constructor sees rows wider than two columns; arcLengthAt tests for NaN
     * to know whether a length exists.
     */
    private double totalLength = Double.NaN;

    /**
     * Sums the straight distances between knots in the column 0/1 plane, then adds the partial
     * distance from knot i to the point interpolated at x. Below the knot range it returns 0, and
     * above it returns totalLength.
     */
    private double arcLengthAt(double x) {
        if (Double.isNaN(totalLength)) return 0.0; // 2D points use no arc length
        int n = xs.length;
        if (x <= xs[0]) return 0.0;
        if (x >= xs[n-1]) return totalLength;
        double acc = 0.0, prevX = 0.0, prevY = 0.0;
        for (int i = 0; i < n - 1; i++) {
            double curX = ys[i][0], curY = ys[i][1];
            if (i > 0) acc += Math.hypot(curX - prevX, curY - prevY);
            if (x == xs[i]) return acc;
            if (x < xs[i+1]) {
                double h = xs[i+1] - xs[i];
                double t = (x - xs[i]) / h;
                double nx = ys[i][0], nxx = ys[i+1][0];
                double ny = ys[i][1], nyy = ys[i+1][1];
                prevX = nx*(1-t) + nxx*t; prevY = ny*(1-t) + nyy*t;
                return acc + Math.hypot(curX - prevX, curY - prevY);
            }
            prevX = curX; prevY = curY;
        }
        return 0.0;
    }

    public LinearCurve(double[] xArray, double[][] yArray) {
        int n = xArray.length;
        int dim = yArray[0].length;

        // Both arrays are kept by reference, so later edits by the caller change the curve; xs
        // must be ascending for every scan below.
        this.xs = xArray;
        this.ys = yArray;
        if (dim > 2) {
            double acc = 0;
            double cx = 0, cy = 0;
            // Example: points (0,0), (3,4), (3,10) give 5 + 6 = 11.
            for (int i = 0; i < xArray.length; i++) {
                double nx = ys[i][0], ny = ys[i][1];
                if (i > 0) acc += Math.hypot(nx - cx, ny - cy);
                cx = nx;
                cy = ny;
            }
            this.totalLength = acc;
        }
    }

    @Override
    public double valueAt(double x, int i) {
        int n = xs.length;
        if (x <= xs[0]) return ys[0][i];
        if (x >= xs[n-1]) return ys[n-1][i];
        for (int k = 0; k < n - 1; k++) {
            if (x == xs[k]) return ys[k][i];
            if (x < xs[k+1]) {
                double h = xs[k+1] - xs[k];
                double t = (x - xs[k]) / h;
                // Example: xs {0, 2}, column values {10, 20} and x = 0.5 give t = 0.25 and 7.5 + 5
                // = 12.5.
                return ys[k][i]*(1-t) + ys[k+1][i]*t;
            }
        }
        return 0.0;
    }

    /**
     * Applies the valueAt rules to every column at once and narrows each result to float; out
     * needs room for at least one row.
     */
    @Override
    public void fillFloats(double x, float[] out) {
        int n = xs.length;
        int dim = ys[0].length;
        if (x <= xs[0]) {
            for (int d = 0; d < dim; d++) out[d] = (float) ys[0][d];
            return;
        }
        if (x >= xs[n-1]) {
            for (int d = 0; d < dim; d++) out[d] = (float) ys[n-1][d];
            return;
        }
        for (int i = 0; i < n - 1; i++) {
            if (x == xs[i]) {
                for (int d = 0; d < dim; d++) out[d] = (float) ys[i][d];
            }
            if (x < xs[i+1]) {
                double h = xs[i+1] - xs[i];
                double t = (x - xs[i]) / h;
                for (int d = 0; d < dim; d++) {
                    double nx = ys[i][d], nxx = ys[i+1][d];
                    out[d] = (float) (nx*(1-t) + nxx*t);
                }
                return;
            }
        }
    }

    /**
     * Returns the slope of the segment holding v after clamping; at an interior knot the left
     * segment wins because the test is v <= xs[k+1].
     */
    @Override
    public double derivativeAt(double v, int i) {
        int n = xs.length;
        if (v < xs[0]) v = xs[0];
        else if (v >= xs[n-1]) v = xs[n-1];
        for (int k = 0; k < n - 1; k++) {
            if (v <= xs[k+1]) {
                double h = xs[k+1] - xs[k];
                double nx = ys[k][i];
                double nxx = ys[k+1][i];
                return (nxx - nx) / h;
            }
        }
        return 0.0;
    }

    /**
     * Double counterpart of fillFloats, with the same clamping.
     */
    @Override
    public  void fillValues(double v, double[] out) {
        int n = xs.length;
        int dim = ys[0].length;
        if (v <= xs[0]) {
            for (int d = 0; d < dim; d++) out[d] = ys[0][d];
            return;
        }
        if (v >= xs[n-1]) {
            for (int d = 0; d < dim; d++) out[d] = ys[n-1][d];
            return;
        }
        for (int i = 0; i < n - 1; i++) {
            if (v == xs[i]) {
                for (int d = 0; d < dim; d++) out[d] = ys[i][d];
            }
            if (v < xs[i+1]) {
                double h = xs[i+1] - xs[i];
                double t = (v - xs[i]) / h;
                for (int d = 0; d < dim; d++) {
                    double nx = ys[i][d], nxx = ys[i+1][d];
                    out[d] = nx*(1-t) + nxx*t;
                }
                return;
            }
        }
    }

    /**
     * Returns the stored knot array itself, not a copy.
     */
    @Override
    public double[] getTimePoints() { return xs; }

    /**
     * Per-column form of derivativeAt: xs {0, 2} with rows {0, 5} and {4, 5} gives slopes {2, 0}
     * for any t.
     */
    @Override
    public void fillDerivatives(double t, double[] out) {
        int n = xs.length;
        int dim = ys[0].length;
        if (t <= xs[0]) t = xs[0];
        else if (t >= xs[n-1]) t = xs[n-1];
        for (int i=0; i<n-1; i++) {
            if (t <= xs[i+1]) {
                double h = xs[i+1] - xs[i];
                for (int d = 0; d < dim; d++) {
                    double nx = ys[i][d], nxx = ys[i + 1][d];
                    out[d] = (nxx - nx) / h;
                }
                break;
            }
        }
    }
}
