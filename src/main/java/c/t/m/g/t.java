package c.t.m.g;

public class t {
    /**
     * Number of classes the classifiers tell apart.
     */
    public static int a = 3;
}
