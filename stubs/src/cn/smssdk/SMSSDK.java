// Working replacement of the SMS verification SDK: issues a code for a phone number (written to
// the log, where a person trying the app reads it), checks the code submitted for it, and reports
// each result to the registered EventHandlers. An error arrives as a Throwable whose text, after
// its class name, is JSON with the status: 518 for a number outside the mainland rule, 520 for a
// wrong code.
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new ArrayList<EventHandler>();
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final SecureRandom random = new SecureRandom();

    /** The keys name the account of the outside service; this replacement needs none. */
    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        if (!isValidPhone(country, phone)) {
            report(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error(518, "invalid phone number"));
            return;
        }
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (codes) {
            codes.put(country + phone, code);
        }
        Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, phone);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        boolean matches;
        synchronized (codes) {
            matches = code != null && code.equals(codes.get(country + phone));
            if (matches)
                codes.remove(country + phone);
        }
        if (matches)
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, phone);
        else
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(520, "wrong verification code"));
    }

    /** Mainland China numbers: 11 digits starting with 1. */
    private static boolean isValidPhone(String country, String phone) {
        return !"86".equals(country) || (phone != null && phone.matches("1\\d{10}"));
    }

    private static Throwable error(int status, String detail) {
        return new Throwable("{\"status\":" + status + ",\"detail\":\"" + detail + "\"}");
    }

    private static void report(int event, int result, Object data) {
        List<EventHandler> current;
        synchronized (SMSSDK.class) {
            current = new ArrayList<EventHandler>(handlers);
        }
        // Handlers run on the calling thread before getVerificationCode or submitVerificationCode
        // returns; the SDK reports from a worker thread once its server answers.
        for (EventHandler handler : current)
            handler.afterEvent(event, result, data);
    }
}
