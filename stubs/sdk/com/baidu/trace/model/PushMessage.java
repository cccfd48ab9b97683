// Stand-in for the Baidu Trace SDK's PushMessage: a message pushed by the trace server (none arrive in this build).
package com.baidu.trace.model;

public class PushMessage {
}
