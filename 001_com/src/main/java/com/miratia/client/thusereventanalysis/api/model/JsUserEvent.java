/*
 * Plain holder for an event's category, action and string parameters.
 */
package com.miratia.client.thusereventanalysis.api.model;

import java.util.Map;

public class JsUserEvent {
   public String category;

    public String action;

    public Map<String, String> params;
}
