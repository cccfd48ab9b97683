package com.wj.ps.bean.appointmentapply;

public class AppointmentApplyDateBean {
}
