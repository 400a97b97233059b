/*
 * Looks up the phone number of the SIM in a given slot. getMsisdn first maps the slot to a
 * subscription id through a reflective call on SubscriptionManager, then reads that subscription's
 * line number through a reflective call on TelephonyManager, and finally strips "+86". The
 * managers are static and set by the constructor, so an instance must be constructed before any
 * lookup. Reflection failures are logged and turn into -1 or null instead of being thrown.
 */
package com.obmero.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RegisterMessage {
    /**
     * Static and shared by every instance, so each new constructor call replaces the context and
     * managers that all instances use.
     */
    private static Context mContext;
    private static TelephonyManager mTelephonyManager;
    private static SubscriptionManager mSubscriptionManager;
    private ConnectivityManager mConnMngr;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public RegisterMessage(Context context) {
        mContext = context;
        mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // An Error is used rather than an exception, so callers catching Exception will not stop
        // it.
        if (mTelephonyManager == null)
            throw new Error("telephony manager is null");
        mConnMngr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);


        // SubscriptionManager.from needs API 22; the TargetApi annotation only silences lint and
        // adds no runtime version check.
        mSubscriptionManager = SubscriptionManager.from(mContext);

    }

    public String getMsisdn(int slotId) {

        // A failed lookup yields -1, which is still passed on to the number lookup.
        int SubId = getSubIdForSlotId(slotId);

        String msisdn = getLine1NumberForSubscriber(SubId);
        if (msisdn == null) {
            return null;
        }

        // replace removes every occurrence, not just a leading prefix, e.g. "+86123" becomes
        // "123".
        return msisdn.replace("+86", "");

    }

    private int getSubIdForSlotId(int slotId) {
        int[] subId = getSubId(slotId);
        // Only the first id is used; null, empty or negative results all map to -1.
        if (subId != null && subId.length >= 1 && subId[0] >= 0) {
            LogUtils.d("getSubIdForSlotId = " + subId[0]);
            return subId[0];
        } else {
            return -1;
        }
    }

    // Calls the hidden SubscriptionManager.getSubId(int) through reflection
    private static int[] getSubId(int slotId) {
        Method method = null;
        int[] subId = null;
        try {
            Class c = Class.forName("android.telephony.SubscriptionManager");
            method = c.getDeclaredMethod("getSubId", new Class[]{int.class});
            method.setAccessible(true);
            // Invoked on the static manager, which is null if no instance has been constructed
            // yet.
            subId = (int[]) method.invoke(mSubscriptionManager, slotId);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        if (method == null) {
            subId = null;
        }
        // Logs only the first element, or "null" when nothing usable came back.
        LogUtils.d("getSubId = " + (subId != null && subId.length > 0 ? String.valueOf(subId[0]) : "null"));
        return subId;
    }

    // Calls TelephonyManager.getLine1Number(int) through reflection
    private String getLine1NumberForSubscriber(int subId) {
        String msisdn = null;
        try {
            // getMethod only finds public methods, searching the runtime class and its
            // superclasses.
            Method method = mTelephonyManager.getClass().getMethod("getLine1Number", new Class[]{int.class});
            method.setAccessible(true);
            Object invokes = (method.invoke(mTelephonyManager, subId));
            // Any non-null result is converted with String.valueOf.
            msisdn = invokes == null ? null : String.valueOf(invokes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        LogUtils.d("getLine1NumberForSubscriber = " + msisdn);
        return msisdn;
    }
}
