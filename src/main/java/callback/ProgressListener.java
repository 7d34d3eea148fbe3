/*
 * One method only, so callers can pass it as a lambda.
 */
package callback;

/**
 * Told the number of rows left after a row has been removed.
 */
public interface ProgressListener {
    void onItemRemoved(int count);
}
