package com.facebook.model;

import org.json.JSONObject;

/**
 * Stand-in for the old Facebook SDK's GraphObject: a Graph API answer as JSON.
 */
public interface GraphObject {

    Object getProperty(String propertyName);

    JSONObject getInnerJSONObject();
}
