/*
 * Response wrapping a single TaskHome object in a public field, which stays null until assigned.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.task.TaskHome;

import java.io.Serializable;

public class GetUserTaskHomeResp extends Response implements Serializable {
    public TaskHome taskHome;
}
