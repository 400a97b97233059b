/*
 * Holds a refund application's reason, justification, picture URLs, status and rejection reason
 * behind getters only; no code in the class assigns the fields.
 */
package com.obmero.bean;

import java.util.List;

public class RestMyOrderRefundApply {

    private String reason;
    private String justification;
    private List<String> picUrl;
    private int status;
    private String rejectReason;

    public String getReason() {
        return reason;
    }

    public String getJustification() {
        return justification;
    }

    /**
     * Returns the stored list itself, not a copy, or null while the field is unset.
     */
    public List<String> getPicUrl() {
        return picUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }
}
