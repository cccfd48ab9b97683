// Stand-in for the Baidu Navigation SDK's BNHighwayInfo: highway information shown during guidance.
package com.baidu.navisdk.adapter.struct;

public class BNHighwayInfo {
}
