package com.garlarel.pms.roomstatus.domain;

/**
 * One date column of the room status table; year, month and day are zero-padded strings, e.g.
 * "2024", "03", "09".
 */
public class DateHeader {
    /**
     * Strings rather than numbers, so the leading zero of "03" or "09" is kept; text comparison
     * orders dates only when both values are padded.
     */
    private String year;
    private String month;
    private String day;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
