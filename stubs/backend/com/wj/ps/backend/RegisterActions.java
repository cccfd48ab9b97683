// Stand-in back end (see Backend): registration, certificates and vehicle.
package com.wj.ps.backend;

class RegisterActions {

    static void register(Backend b) {
    }
}
