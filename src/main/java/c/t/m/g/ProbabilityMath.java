package c.t.m.g;

public class ProbabilityMath {
    /**
     * Combines earlier probability vectors, one a row, into the mean of each class's column.
     */
    public static double[] mean(double[][] rows) {
        // The width comes from the first row, so an empty array throws and a shorter row
        // overflows.
        double[] mean = new double[rows[0].length];
        for (double[] row : rows) {
            for (int i = 0; i < mean.length; i++) {
                // Dividing each term keeps the running sum small; {0.6,0.2,0.2} and {0.2,0.6,0.2}
                // give {0.4,0.4,0.2}.
                mean[i] += row[i] / rows.length;
            }
        }
        return mean;
    }
}
