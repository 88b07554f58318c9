// Working replacement of the SMS verification SDK: receives the result of each request.
package cn.smssdk;

public class EventHandler {
    /** result is SMSSDK.RESULT_COMPLETE on success; otherwise data is the Throwable of the error. */
    public void afterEvent(int event, int result, Object data) {
    }
}
