package com.wj.ps.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open activities in start order, so a screen can see which screens are below it.
 */
public class ActivityStackManger {

    private static volatile ActivityStackManger instance;
    private final Stack<Activity> stack = new Stack<>();

    public static ActivityStackManger getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManger.class) {
                if (instance == null) {
                    instance = new ActivityStackManger();
                }
            }
        }
        return instance;
    }

    /** The live stack, oldest first. */
    public Stack<Activity> getStack() {
        return stack;
    }

    public void addActivity(Activity activity) {
        if (activity != null) stack.add(activity);
    }

    public void removeActivity(Activity activity) {
        stack.remove(activity);
    }
}
