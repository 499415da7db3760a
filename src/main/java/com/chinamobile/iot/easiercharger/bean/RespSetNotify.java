/*
 * Holds notification setting values. toString glues three of them together into one digit string.
 */
package com.chinamobile.iot.easiercharger.bean;

public class RespSetNotify {
    /**
     * temperatureAlarm : 4
     * monthlyCard : 4
     * timeCard : 4
     */

    private int temperatureAlarm;
    private int monthlyCard;
    private int timeCard;
    /**
     * id and userId have no getters, so nothing outside this class can read them.
     */
    private int id;
    private int userId;

    public int getMonthlyCard() {
        return monthlyCard;
    }

    public int getTemperatureAlarm() {
        return temperatureAlarm;
    }

    public int getTimeCard() {
        return timeCard;
    }

    @Override
    public String toString() {
        // Concatenates the three ints with no separator. For example, 4, 4 and 4 give "444", and
        // 12, 3 and 4 give "1234", so the result cannot always be split apart again.
        return String.valueOf(temperatureAlarm) + "" + monthlyCard + "" + timeCard;
    }
}
