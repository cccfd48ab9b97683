// Stand-in for the Baidu Trace SDK's LBSTraceClient. There is no trace service or upload in this
// build: the client keeps the trace, intervals and state it is given and reports each start/stop to
// the listener synchronously with status 0 (done locally) or 1 (refused: wrong state).
package com.baidu.trace;

import android.content.Context;

import com.baidu.trace.model.OnTraceListener;

public class LBSTraceClient {
    private static boolean agreePrivacy;

    private final Context context;
    private int gatherInterval = 5;
    private int packInterval = 30;
    private Trace trace;
    private boolean gathering;

    public LBSTraceClient(Context context) {
        this.context = context;
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** Collection and packing intervals in seconds. */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        boolean ok = trace != null && this.trace == null;
        if (ok) this.trace = trace;
        if (listener != null) listener.onStartTraceCallback(ok ? 0 : 1, ok ? "trace started" : "trace already started or missing");
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        boolean ok = this.trace != null && this.trace == trace;
        if (ok) {
            this.trace = null;
            gathering = false;
        }
        if (listener != null) listener.onStopTraceCallback(ok ? 0 : 1, ok ? "trace stopped" : "trace not started");
    }

    public void startGather(OnTraceListener listener) {
        boolean ok = trace != null && !gathering;
        if (ok) gathering = true;
        if (listener != null) listener.onStartGatherCallback(ok ? 0 : 1, ok ? "gather started" : "no trace or already gathering");
    }
}
