package app.resources;

/***
 * Evaluate a multi-dimension curve with derivatives
 */
public abstract class Curve {
    /**
     * Values accepted by create(); any other value falls back to linear.
     */
    public static final int SPLINE = 0;
    public static final int LINEAR = 1;
    public static final int CONSTANT = 2;

    public static Curve ofInt(int[] keys, double[] pos, double[][] values) {
        return new IntCurve(keys, pos, values);
    }

    /**
     * A single time point forces CONSTANT whatever type is asked for. It then uses only t[0] and
     * y[0].
     */
    public static Curve create(int type, double[] t, double[][] y) {
        if (t.length == 1) {
            type = CONSTANT;
        }
        switch (type) {
            case SPLINE:
                return new SplineCurve(t, y);
            case CONSTANT:
                return new ConstantCurve(t[0], y[0]);
            case LINEAR:
            default:
                return new LinearCurve(t, y);
        }
    }

    /**
     * Returns the derivative of the given curve at the given time
     */
    abstract public double derivativeAt(double time, int jth);

    /**
     * Returns the value of the ith curve at the given time
     */
    abstract public double valueAt(double time, int ith);

    /**
     * Fill input with the values at the given time
     */
    abstract public void fillValues(double time, double[] values);

    /**
     * Fill input with the derivatives at the given time
     */
    abstract public void fillDerivatives(double time, double[] values);

    /**
     * Fill outputs with the values at the given time as floats
     */
    abstract public void fillFloats(double time, float[] outputs);

    abstract public double[] getTimePoints();

    /**
     * Holds one time point and one value vector. Every time returns the same vector, and every
     * derivative is zero.
     */
    public static class ConstantCurve extends Curve {
        /**
         * The time point returned by getTimePoints, not an output value.
         */
        public double value;
        public double[] values;
        public ConstantCurve(double value, double[] values) {
            this.value = value;
            this.values = values;
        }
        @Override
        public double derivativeAt(double time, int i) {
            return 0;
        }

        @Override
        public double valueAt(double time, int i) {
            return values[i];
        }

        @Override
        public void fillValues(double time, double[] values) {
            // The target must be at least values.length long; extra slots are left untouched.
            System.arraycopy(this.values, 0, values, 0, this.values.length);
        }

        @Override
        public void fillDerivatives(double time, double[] values) {
            for (int j = 0; j < this.values.length; j++) {
                values[j] = 0;
            }
        }

        @Override
        public void fillFloats(double time, float[] outputs) {
            for (int j = 0; j < this.values.length; j++) {
                outputs[j] = (float) this.values[j];
            }
        }

        @Override
        public double[] getTimePoints() {
            return new double[]{value};
        }
    }
}
