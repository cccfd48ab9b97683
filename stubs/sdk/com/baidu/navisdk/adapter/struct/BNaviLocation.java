// Stand-in for the Baidu Navigation SDK's BNaviLocation: the vehicle position during guidance.
package com.baidu.navisdk.adapter.struct;

public class BNaviLocation {
}
