package c.t.m.g;

public class VectorMath {
    /**
     * Dot product of the data and the weights.
     */
    public static double dot(double[] data, double[] weights) {
        double sum = 0.0d;
        // The length follows data: extra weights are ignored, and fewer weights throw.
        for (int i = 0; i < data.length; i++) {
            sum += data[i] * weights[i];
        }
        return sum;
    }
}
