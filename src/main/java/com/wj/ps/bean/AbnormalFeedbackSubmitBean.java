/*
 * Holds a feedback submission: login name, type, text content and a list of image strings.
 */
package com.wj.ps.bean;

import java.util.List;

public class AbnormalFeedbackSubmitBean {
    public String loginName;
    public String type;
    public String content;
    public List<String> images;
}
