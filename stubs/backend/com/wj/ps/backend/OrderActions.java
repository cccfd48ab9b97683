// Stand-in back end (see Backend): supplementary orders, abnormal reports, handover, appointments, red envelopes, dispatch orders and free time.
package com.wj.ps.backend;

class OrderActions {

    static void register(Backend b) {
    }
}
