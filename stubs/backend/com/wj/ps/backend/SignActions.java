// Stand-in back end (see Backend): signing for goods, receipts, codes and scanners.
package com.wj.ps.backend;

class SignActions {

    static void register(Backend b) {
    }
}
