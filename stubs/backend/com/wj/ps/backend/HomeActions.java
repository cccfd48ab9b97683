// Stand-in back end (see Backend): the home screen's tabs.
package com.wj.ps.backend;

class HomeActions {

    static void register(Backend b) {
    }
}
