package com.miratia.client.thbeans.api.emergencyDialog;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Response of the emergency notice request. retCode "0" is success; payload maps "0" to the
 * dialog and "1" to the notice bar.
 */
public class EmergencyDialogBean implements Serializable {

    private String retCode;
    private HashMap<String, Payload> payload;

    public String getRetCode() {
        return retCode;
    }

    public HashMap<String, Payload> getPayload() {
        return payload;
    }
}
