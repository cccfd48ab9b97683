package com.wj.ps.bean;

public class WeatherBean {
}
