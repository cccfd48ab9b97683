/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.wj.ps.bean.appointmentapply;

public class CancelReservationDateBean {
}
