package c.t.m.g;

/**
 * A mutable static, so an assignment changes the count for every later reader.
 */
public class ClassifierConfig {
    /**
     * Number of classes the classifiers tell apart.
     */
    public static int classCount = 3;
}
