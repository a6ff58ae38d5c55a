/*
 * Three hooks for an async job: success with a result, a failure message, and finish.
 */
package callback;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(String message);

    void onFinish();
}
