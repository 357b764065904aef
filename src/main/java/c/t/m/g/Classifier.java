package c.t.m.g;

/**
 * Base of the classifiers.
 */
public abstract class Classifier {
}
