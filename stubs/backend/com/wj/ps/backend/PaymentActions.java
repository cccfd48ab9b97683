// Stand-in back end (see Backend): freight and goods-payment collection, gas stations, invitations, QR card and prizes.
package com.wj.ps.backend;

class PaymentActions {

    static void register(Backend b) {
    }
}
