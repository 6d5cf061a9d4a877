// Stand-in for the Umeng push SDK, written from the project's callers: push needs a phone and
// Umeng's servers, so registration, aliases and switches only succeed locally.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String display_type;
    public String after_open;
    public String title;
    public String text;
    public String url;
    public String activity;
    public String custom;
    public Map<String, String> extra;
}
