/*
 * Callback contract a host implements to report a CPA task's state and receive its events.
 */
package app.web;

public interface CpaTaskCallback {
    boolean cpaIsInvalid();

    boolean cpaIsContinue();

    String getCpaDate();

    void onFinishTask();

    void resetScreenshot();

    void onAnswerError();
}
