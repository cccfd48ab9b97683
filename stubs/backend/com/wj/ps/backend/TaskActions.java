// Stand-in back end (see Backend): delivery tasks, orders, arrival, batches, sorting and locations.
package com.wj.ps.backend;

class TaskActions {

    static void register(Backend b) {
    }
}
