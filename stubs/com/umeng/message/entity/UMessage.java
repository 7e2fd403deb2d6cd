/*
 * Stand-in for the Umeng push SDK's UMessage: a push message as the app's handlers read it.
 */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    /** Which notification layout the sender asked for. */
    public int builder_id;
    /** The sender's own payload (custom message) or action name (notification). */
    public String custom;
    public String text;
    public Map<String, String> extra = new HashMap<String, String>();
}
