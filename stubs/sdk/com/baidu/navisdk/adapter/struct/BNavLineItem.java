// Stand-in for the Baidu Navigation SDK's BNavLineItem: one lane in the lane guidance.
package com.baidu.navisdk.adapter.struct;

public class BNavLineItem {
}
