/*
 * Scores a feature vector with pairwise logistic models and merges the pair probabilities into one
 * normalized probability per class. The constructor sizes the pair matrix and result array from
 * ClassifierConfig.classCount, while the weights and biases are static, so every instance shares
 * them. predict reuses and returns the same probabilities array, so each call overwrites the
 * result of the one before.
 */
package c.t.m.g;

public class SvmClassifier extends Classifier {
    /**
     * One row per class pair, indexed as in predict; rows start as all zeros, which gives every
     * pair a probability of 0.5.
     */
    public static double[][] weights;
    public static double[] biases;
    public int classCount;
    public double[][] pairProbabilities;
    public double[] probabilities;

    static {
        weights = new double[3][141];
        biases = new double[3];
    }

    public SvmClassifier() {
        super();
        this.classCount = ClassifierConfig.classCount;
        this.pairProbabilities = new double[this.classCount][this.classCount];
        this.probabilities = new double[this.classCount];
    }

    public String getName() {
        return "SVM";
    }

    public void a() {
        return;
    }

    public void c() {
        return;
    }

    public void d() {
        return;
    }

    public double[] average(double[][] lastProbabilities) {
        return ProbabilityMath.mean(lastProbabilities);
    }

    public double[] predict(double[] data) {
        double p;
        int i = 0;
        while (i < this.classCount - 1) {
            int j = i + 1;
            while (j < this.classCount) {
                // position of the pair (i, j) in the upper-triangle list of pair models
                int index = ((this.classCount * i) + j) - (((i + 2) * (i + 1)) / 2);
                p = VectorMath.dot(data, weights[index]);
                p += biases[index];
                // Clamping bounds the logit to [-100, 100] before it goes into Math.exp.
                if (p > 100.0d) {
                    p = 100.0d;
                } else if (p < -100.0d) {
                    p = -100.0d;
                }
                this.pairProbabilities[i][j] = 1.0d / (Math.exp(-p / 1.0d) + 1.0d);
                this.pairProbabilities[j][i] = 1.0d / (Math.exp(p / 1.0d) + 1.0d);
                j++;
            }
            i++;
        }
        p = 0.0d;
        i = 0;
        while (i < this.classCount) {
            this.probabilities[i] = 0.0d;
            int j = 0;
            while (j < this.classCount) {
                if (i != j) {
                    this.probabilities[i] += 1.0d / this.pairProbabilities[i][j];
                }
                j++;
            }
            // Class i gets 1 / (sum over j of 1/p_ij - (k - 2)). With k = 3 and every pair at 0.5,
            // this is 1 / (4 - 1) = 1/3 per class, which already sums to 1, so the division below
            // changes nothing.
            this.probabilities[i] = 1.0d / (this.probabilities[i] - (this.classCount - 2.0d));
            p += this.probabilities[i];
            i++;
        }
        i = 0;
        while (i < this.classCount) {
            this.probabilities[i] /= p;
            i++;
        }
        return this.probabilities;
    }
}
