package lib.common.user.callback;

/**
 * Outcome of a user API request.
 */
public interface ResultCallback {

    void onSuccess(Object data);

    void onFailure(int code, String msg);
}
