/*
 * Response holding one public SalaryTaskSerial list with no accessors; it stays null unless the
 * producer assigns it.
 */
package com.miratia.app.ifinance.share.resp.task;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.task.SalaryTaskSerial;

import java.io.Serializable;
import java.util.List;

public class SalaryTaskSerialResp extends Response implements Serializable {
    public List<SalaryTaskSerial> salaryTaskSerials;
}
