/*
 * Groups a titled list of Module entries shown together.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;
import java.util.List;

public class FundModule implements Serializable{

    public String title;
    public List<Module> modules;
}
