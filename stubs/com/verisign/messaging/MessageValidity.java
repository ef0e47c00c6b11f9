/* Stand-in for VeriSign's TSIK toolkit (no registry serves it): the outcome of checking one signature. */
package com.verisign.messaging;

public class MessageValidity {

    private final String reasonInvalid;

    MessageValidity(String reasonInvalid) {
        this.reasonInvalid = reasonInvalid;
    }

    public boolean isValid() {
        return reasonInvalid == null;
    }

    public String getReasonInvalid() {
        return reasonInvalid;
    }
}
