/*
 * Converts between date strings, Date and Calendar values, and builds Chinese relative-time
 * labels, ages and star-sign names for display. Each parse or format creates a new
 * SimpleDateFormat on the call from the shared pattern fields. Most methods catch exceptions and
 * fall back to an empty string, null, zero, the input, or a just-now label instead of throwing.
 * The relative-time methods subtract a Date from the current clock and choose the largest unit the
 * difference exceeds, using the millisecond constants below. Several string helpers go through
 * stringToDate, so their input must match yyyy-MM-dd HH:mm:ss.
 */
package com.talrenia.yubuild.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Month is a flat 31 days in milliseconds (31 × 86,400,000), and year is twelve of those, 372
     * days, so a span of 365 days still counts as months (365 / 31 gives 11) rather than one year.
     */
    private static final long month = 2678400000L;
    private static final long year = 32140800000L;
    /**
     * These patterns are non-final statics shared by every method below, so reassigning one
     * changes all its users.
     */
    private static String YMD = "yyyy-MM-dd";
    private static String YMD_HM = "yyyy-MM-dd HH:mm";
    private static String MD_HM = "MM月dd日 HH:mm";
    private static String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    private static String YMD_CHINA = "yyyy年MM月dd日";
    private static String MD_CHINA = "MM月dd日";
    private static String YMD_2 = "yyyy/MM/dd";
    private static String YMD_HMS_2 = "yyyy/MM/dd HH:mm:ss";

    //设施星座代码
    private static final int[] dayArr = new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /**
     * Only getUserConstellation reads these two arrays: dayArr holds, per month, the first day
     * that takes the next sign. This array has 13 entries so that December's later sign sits at
     * index 12 instead of wrapping to index 0.
     */
    private static final String[] constellationArr = new String[]{"摩羯座", "水瓶座", "双鱼座",
            "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
            "天蝎座", "射手座", "摩羯座"};
    /**
     * Millisecond units for the relative-time labels: a minute is 60,000, ten minutes 600,000, an
     * hour 3,600,000 and a day 86,400,000.
     */
    private static final long minute = 1000L * 60L;
    private static final long ten_minute = minute * 10L;
    private static final long hour = minute * 60L;
    private static final long day = 24L * hour;

    /**
     * 获取星座
     */
    public static String getConstellation(String birthTime) {
        // Expects yyyy-MM-dd. The month comes from characters 5–6 and the day from index 8 to the
        // end, so a trailing time makes valueOf throw and the method return an empty string.
        // Cutoffs are written per case rather than read from dayArr; for example month 3, day 25
        // fails day < 21 and returns 白羊座.
        try {
            int mon = Integer.valueOf(birthTime.substring(5,7)), day = Integer.valueOf(birthTime.substring(8));
            // A month outside 1–12 matches no case and falls through to the empty-string return.
            switch (mon) {
                case (1): {
                    if (day < 21) {
                        return "摩羯座";
                    } else {
                        return "水瓶座";
                    }
                }
                case (2): {
                    if (day < 20) {
                        return "水瓶座";
                    } else {
                        return "双鱼座";
                    }
                }
                case (3): {
                    if (day < 21) {
                        return "双鱼座";
                    } else {
                        return "白羊座";
                    }
                }
                case (4): {
                    if (day < 21) {
                        return "白羊座";
                    } else {
                        return "金牛座";
                    }
                }
                case (5): {
                    if (day < 22) {
                        return "金牛座";
                    } else {
                        return "双子座";
                    }
                }
                case (6): {
                    if (day < 22) {
                        return "双子座";
                    } else {
                        return "巨蟹座";
                    }
                }
                case (7): {
                    if (day < 23) {
                        return "巨蟹座";
                    } else {
                        return "狮子座";
                    }
                }
                case (8): {
                    if (day < 24) {
                        return "狮子座";
                    } else {
                        return "处女座";
                    }
                }
                case (9): {
                    if (day < 24) {
                        return "处女座";
                    } else {
                        return "天秤座";
                    }
                }
                case (10): {
                    if (day < 24) {
                        return "天秤座";
                    } else {
                        return "天蝎座";
                    }
                }
                case (11): {
                    if (day < 23) {
                        return "天蝎座";
                    } else {
                        return "射手座";
                    }
                }
                case (12): {
                    if (day < 22) {
                        return "射手座";
                    } else {
                        return "摩羯座";
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return "";
    }

    public static int getAgeFromBirthTime(String birthTime) {
        // Subtracts only the leading four-digit year from the current year and ignores month and
        // day, so before this year's birthday it is one higher than getUserAge. A bad string
        // leaves 0.
        int age = 0;
        try {// 当前年份减去出生年份
            Calendar cal = Calendar.getInstance();
            int yearNow = cal.get(Calendar.YEAR);
            int yearBirth = Integer.valueOf(birthTime.substring(0,4));
            age = yearNow - yearBirth;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    /**
     * Picks the largest unit the elapsed time strictly exceeds and truncates by integer division.
     * For example, 90 minutes is above hour and 90 / 60 gives 1, so the label is 1小时. A future
     * date gives a negative difference and, like anything up to exactly one minute, falls through
     * to 刚刚.
     */
    public static String getTimeFormatText(Date date) {
        try {
            if (date == null) {
                return "";
            }
            long diff = new Date().getTime() - date.getTime();
            long r = 0;

            if (diff > year) {
                r = (diff / year);
                return (r + "年");
            }
            if (diff > month) {
                r = (diff / month);
                return (r + "月");
            }
            if (diff > day) {
                r = (diff / day);
                return (r + "天");
            }
            if (diff > hour) {
                r = (diff / hour);
                return (r + "小时");
            }
            if (diff > minute) {
                r = (diff / minute);
                return (r + "分钟");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "刚刚";
    }

    /**
     * Same thresholds and truncation as getTimeFormatText, with 前 appended to each unit.
     */
    public static String getBeforeTimeFormatText(Date date) {
        try {
            if (date == null) {
                return "";
            }
            long diff = new Date().getTime() - date.getTime();
            long r = 0;

            if (diff > year) {
                r = (diff / year);
                return (r + "年前");
            }
            if (diff > month) {
                r = (diff / month);
                return (r + "月前");
            }
            if (diff > day) {
                r = (diff / day);
                return (r + "天前");
            }
            if (diff > hour) {
                r = (diff / hour);
                return (r + "小时前");
            }
            if (diff > minute) {
                r = (diff / minute);
                return (r + "分钟前");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "刚刚";
    }

    /**
     * Same as getBeforeTimeFormatText, except that the month label reads 个月前.
     */
    public static String getBeforeTimeFormatTextGe(Date date) {
        try {
            if (date == null) {
                return "";
            }
            long diff = new Date().getTime() - date.getTime();
            long r = 0;

            if (diff > year) {
                r = (diff / year);
                return (r + "年前");
            }
            if (diff > month) {
                r = (diff / month);
                return (r + "个月前");
            }
            if (diff > day) {
                r = (diff / day);
                return (r + "天前");
            }
            if (diff > hour) {
                r = (diff / hour);
                return (r + "小时前");
            }
            if (diff > minute) {
                r = (diff / minute);
                return (r + "分钟前");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "刚刚";
    }

    /**
     * Day-range spans count whole elapsed 24-hour periods, not calendar days. So 30 hours ago
     * gives r = 1 and 昨天, and 50 hours gives 前天. Three or more days, and anything over a month,
     * fall back to a yyyy-MM-dd date.
     */
    public static String getTimeFormatToSecondDay(Date date) {
        try {
            if (date == null) {
                return "";
            }
            long diff = System.currentTimeMillis() - date.getTime();
            long r = 0;

            if (diff > year) {

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                return (format.format(date));
            }
            if (diff > month) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                return (format.format(date));
            }
            if (diff > day) {
                r = (diff / day);
                if (r == 1) {
                    return ("昨天");

                }
                if (r == 2) {
                    return ("前天");
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                return (format.format(date));
            }
            if (diff > hour) {
                r = (diff / hour);
                return (r + "小时前");
            }
            if (diff > minute) {
                r = (diff / minute);
                return (r + "分钟前");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "刚刚";
    }

    /**
     * Uses its own thresholds: under ten minutes is 刚刚, under an hour counts minutes (25 minutes
     * gives 25分钟前…). An hour through a full day inclusive counts hours, and anything older shows
     * the month and day.
     */
    public static String getTimeForCommentary(Date date) {
        String result = "";
        try {
            if (date == null) {
                result = "";
                return result;
            }
            long diff = new Date().getTime() - date.getTime();
            String res = "";
            String r = "";

            if (diff < ten_minute) {
                result = "刚刚评论了您的发布";
                return result;
            }

            if (diff < hour) {
                r = "" + (diff / minute);
                result = r + "分钟前评论了您的发布";
                return result;
            }

            if (diff >= hour && diff <= day) {
                r = "" + (diff / hour);
                result = r + "小时前评论了您的发布";
                return result;
            }
            // substring(5) drops the yyyy- prefix of Date2String, leaving MM-dd.
            res = Date2String(date).substring(5);
            result = res + "评论了您的发布";
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the label falls back to the plain yyyy-MM-dd of the date.
            result = Date2String(date);
        }
        return result;
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string and keeps characters 5–15 of the reformatted text, which
     * is MM-dd HH:mm. If stringToDate returns null, formatting throws and the untouched input is
     * returned.
     */
    public static String reformatStringDate(String srcDate) {
        String result = srcDate;
        try {
            SimpleDateFormat format = new SimpleDateFormat(YMD_HMS);
            Date date = stringToDate(srcDate);
            result = format.format(date);
            result = result.substring(5, 16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    /**
     * Formats as yyyy/MM/dd. Any exception while formatting leaves the empty default, which the
     * return in finally hands back.
     */
    public static String dateToString_(Date date) {
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat(YMD_2);
            result = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    /**
     * Same empty-on-failure pattern, with seconds precision.
     */
    public static String dateToStringYMD_HMS(Date date) {
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat(YMD_HMS);
            result = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    /**
     * Same empty-on-failure pattern, down to minutes.
     */
    public static String dateToStringYMD_HM(Date date) {
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat(YMD_HM);
            result = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    /**
     * Same empty-on-failure pattern, date only.
     */
    public static String dateToStringYMD(Date date) {
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat(YMD);
            result = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    /**
     * Rewrites a yyyy-MM-dd HH:mm:ss string as yyyy年MM月dd日. Because result starts as the input, an
     * empty input or one that fails to parse comes back unchanged.
     */
    public static String formatStringDateToYearMonthDay(String dateStr) {
        String result = dateStr;
        try {
            if(!TextUtils.isEmpty(dateStr)) {
                Date date = DateUtils.stringToDate(dateStr);
                SimpleDateFormat format = new SimpleDateFormat(YMD_CHINA);
                result = format.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Like formatStringDateToYearMonthDay but outputs yyyy-MM-dd, dropping the time part.
     */
    public static String formatStringDateToYMD(String dateStr) {
        String result = dateStr;
        try {
            if(!TextUtils.isEmpty(dateStr)) {
                Date date = DateUtils.stringToDate(dateStr);
                SimpleDateFormat format = new SimpleDateFormat(YMD);
                result = format.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike the two methods above, empty input or a failure yields an empty string rather than
     * the input.
     */
    public static String formatStringDateToMonthDay(String dateStr) {
        String result = "";
        try {
            if(!TextUtils.isEmpty(dateStr)) {
                Date date = DateUtils.stringToDate(dateStr);
                SimpleDateFormat format = new SimpleDateFormat(MD_CHINA);
                result = format.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shared parser for yyyy-MM-dd HH:mm:ss strings used by the reformatting helpers. A
     * ParseException yields null, which each caller has to survive.
     */
    public static Date stringToDate(String srcDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_HMS);
        try {
            return sdf.parse(srcDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Slash variant yyyy/MM/dd HH:mm:ss, returning null on a parse failure.
     */
    public static Date stringToDateYMD_HMS_2(String srcDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_HMS_2);
        try {
            return sdf.parse(srcDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Slash date-only variant yyyy/MM/dd, returning null on a parse failure.
     */
    public static Date stringToDate2(String srcDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMD_2);
        try {
            return sdf.parse(srcDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compares calendar days as yyyy-MM-dd strings in the default time zone. DateFormat.parse does
     * not require the whole string to match, so string2Date also accepts input with a trailing
     * time.
     */
    public static boolean isToday(String startTime) {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(d);
        Date s = string2Date(startTime);
        String sdate = sdf.format(s);
        return sdate.equals(today);
    }

    /**
     * Reformats a yyyy-MM-dd HH:mm:ss string to MM月dd日 HH:mm. If stringToDate returns null, the
     * format call fails inside the try and the empty string is returned.
     */
    public static String stringToDate_MD_HM(String srcDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(MD_HM);
        Date d = stringToDate(srcDate);
        String str = "";
        try {
            str = sdf.format(d);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Has no exception handling. getTimeForCommentary relies on this fixed yyyy-MM-dd layout to
     * cut off the year.
     */
    public static String Date2String(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMD);
        return sdf.format(date);
    }

    /**
     * Returns the day of month (1–31) of a yyyy-MM-dd string, or 0 when parsing fails; callers can
     * tell the two apart because 0 is never a valid day.
     */
    public static int string2Day(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMD);
        try {
            Date date = sdf.parse(str);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.DATE);
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Milliseconds from date2 to date1, positive when date1 is later.
     */
    public static long subDate(Date date1, Date date2) throws Exception {

        long diff = date1.getTime() - date2.getTime();

        return diff;
    }

    /**
     * Mutates and returns the very Date object passed in. Calendar.add rolls months and years
     * over, so adding 1 to a month's last day lands on the next month's first, and a negative num
     * moves back.
     */
    public static Date plusDay(int num, Date newDate) throws ParseException {
        Calendar ca = Calendar.getInstance();
        ca.setTime(newDate);

        ca.add(Calendar.DATE, num);// num为增加的天数

        newDate.setTime(ca.getTime().getTime());

        return newDate;
    }

    /**
     * Returns null when the string does not start with a yyyy-MM-dd date; otherwise a new Calendar
     * set to that day.
     */
    public static Calendar string2Calenar(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(str);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal;
        } catch (Exception e) {

        }
        return null;
    }

    public static Date string2Date(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(str);

            return date;
        } catch (Exception e) {

        }
        return null;
    }

    public static Date stringHours2Date(String str) {
        // HH is the 24-hour field. On failure this returns the current time, not null.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            // Fields absent from the pattern keep the formatter's defaults, so only the hour and
            // minute of the result are meaningful.
            Date date = sdf.parse(str);

            return date;
        } catch (Exception e) {

        }
        return new Date();
    }

    /**
     * Uses the same pattern as stringToDate, but catches every exception rather than only
     * ParseException, returning null.
     */
    public static Date string2DateForSecond(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(str);

            return date;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Measures age against 23:59:59 tonight rather than now. So everything from earlier today
     * differs by under one day and reads 今天. A future date, or a failed parse of the end-of-day
     * string (which leaves diff at 0), also ends at 今天.
     */
    public static String getTimeFormatTextForJob(Date date) {
        try {
            if (date == null) {
                return "";
            }
            Calendar calendar_current = Calendar.getInstance();
            // Month and day are not zero-padded, so month 3 gives -3-; SimpleDateFormat parsing
            // accepts the shorter numeric field.
            String str_current = calendar_current.get(Calendar.YEAR) + "-" + (calendar_current.get(Calendar.MONTH) + 1) + "-" + calendar_current.get(Calendar.DAY_OF_MONTH) + " 23:59:59";
            Date date_current = DateUtils.string2DateForSecond(str_current);
            long diff = 0;

            if (date_current != null) {
                diff = date_current.getTime() - date.getTime();
            }

            long r = 0;

            // Labels are capped at 7: over a year reads 7年前, over a month 7月前, and seven or more
            // whole days 7天前.
            if (diff > year) {
                return ("7年前");
            }
            if (diff > month) {
                return ("7月前");
            }
            // An item from yesterday at 10:00 is about 38 hours before tonight's 23:59:59, so r =
            // 1 and the label is 昨天.
            if (diff > day) {
                r = (diff / day);
                if (r >= 7) {
                    r = 7;
                }
                if (r == 1) {
                    return ("昨天");

                }
                if (r == 2) {
                    return ("前天");
                }
                return (r + "天前");
            }
            if (diff > hour) {
                return ("今天");
            }
            if (diff > minute) {
                return ("今天");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "今天";
    }

    /**
     * Requires the full yyyy-MM-dd HH:mm:ss layout, because year, month, day, hour and minute are
     * cut from fixed positions and nothing here catches exceptions.
     */
    public static String showDate(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        Long beginYear = Long.parseLong(str.substring(0, 4));
        int beginMonth = Integer.parseInt(str.substring(5, 7));
        int beginDay = Integer.parseInt(str.substring(8, 10));
        String beginHour = str.substring(11, 13);
        String beginmMnute = str.substring(14, 16);
        Date d1 = stringToDate(str);
        long millisBegin = d1.getTime();
        long millis = System.currentTimeMillis();


        // The local int day declared next shadows the static day constant for the rest of this
        // method.
        Date date = new Date(millis);
        // 当前日期中的日
        int day = Integer.parseInt(dateToStringYMD_HMS(date).substring(8, 10));

        //距离
        long between = (millis - millisBegin);
        // Breaks the elapsed milliseconds into whole days, then the leftover hours, minutes and
        // seconds. For example, 26 hours 5 minutes gives day1 = 1, hour1 = 2 and min1 = 5.
        long day1 = between / (24 * 3600 * 1000);
        long hour1 = between / (3600 * 1000) - day1 * 24;
        long min1 = ((between / (60 * 1000)) - day1 * 24 * 60 - hour1 * 60);
        long s1 = (between / 1000 - day1 * 24 * 60 * 60 - hour1 * 60 * 60 - min1 * 60);

        // Exactly one whole day prints 前天 with the start's hour and minute; two or more days print
        // year/month/day without zero padding.
        if (day1 > 0) {
            if (day1 > 0 && day1 < 2) {
                return "前天" + beginHour + "点" + beginmMnute + "分";
            }

            return beginYear + "/" + beginMonth + "/" + beginDay;
        }
        // Under a day: if the start fell on a different day of the month than today it prints 昨天
        // with the start time, otherwise the whole hours.
        if (hour1 > 0) {
            if (beginDay != day) {
                return "昨天" + beginHour + "点" + beginmMnute + "分";
            }
            return hour1 + "小时 前";
        }
        // Under an hour, 1–14 minutes is 刚刚 and 15 or more prints the minutes; under a minute, the
        // seconds are printed.
        if (min1 > 0) {
            if (min1 > 0 && min1 < 15) {
                return "刚刚";
            }
            return min1 + "分前";
        }
        return s1 + "秒前";
    }

    /**
     * 考虑不同月份所在天数的特殊情况
     */
    public static int getUserAge(String birthdate) {
        // Counts whole years completed: the year difference, minus one when this year's birthday
        // has not yet arrived. Born month 5 day 10 with today month 5 day 9 gives equal months and
        // dayNow < dayBirth, so age drops by one. A future or unparsable birth date gives 0.
        int age;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date birthday;
        try {
            birthday = sdf.parse(birthdate);
            Calendar cal = Calendar.getInstance();
            if (cal.getTime().before(birthday)) {
                return 0;
            }
            int yearNow = cal.get(Calendar.YEAR);
            // Calendar months are zero-based, but both sides use the same scale, so only their
            // order matters.
            int monthNow = cal.get(Calendar.MONTH);
            int dayNow = cal.get(Calendar.DAY_OF_MONTH);
            // Today's fields must be read before setTime overwrites cal with the birthday.
            cal.setTime(birthday);

            int yearBirth = cal.get(Calendar.YEAR);
            int monthBirth = cal.get(Calendar.MONTH);
            int dayBirth = cal.get(Calendar.DAY_OF_MONTH);
            age = yearNow - yearBirth;
            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    //monthNow==monthBirth
                    if (dayNow < dayBirth) {
                        age--;
                    }
                } else {
                    //monthNow<monthBirth
                    age--;
                }
            }
            return age;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据日期获取星座
     */
    public static String getUserConstellation(String birthdate) {
        // A day before the month's cutoff in dayArr takes constellationArr at month − 1, otherwise
        // the entry at month. For month 3 day 25, 25 is not below dayArr[2] = 21, so index 3 gives
        // 白羊座. A late-December date reads index 12.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date birthday;
        try {
            birthday = sdf.parse(birthdate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(birthday);
            int monthBirth = cal.get(Calendar.MONTH) + 1;
            int dayBirth = cal.get(Calendar.DAY_OF_MONTH);
            return dayBirth < dayArr[monthBirth - 1] ? constellationArr[monthBirth - 1] : constellationArr[monthBirth];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

}
