/*
 * Turns a message timestamp in milliseconds into a short relative label, measured against the time
 * JCoreInterface.getReportTime reports. Both times are formatted with the same resource pattern
 * and then cut at fixed character positions, so that pattern must put the year at 0–4, month at
 * 5–7, day at 8–10, hour at 11–13 and minute at 14–16, as in yyyy-MM-dd HH:mm. formatSessionTime
 * returns only the label: a time of day, yesterday or day-before, a weekday name, month-day, or a
 * full date. formatChatTime follows the same branches but adds hour:minute.
 */
package app.iap;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;

import com.misalia.wanxiangapp.R;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class TimeFormatter {

  private Context context;
  private long timeStamp;

  /**
   * Builds a new SimpleDateFormat on each call, so it uses the default locale and time zone. A
   * java.sql.Date formats like any java.util.Date here.
   */
  public static String format2(Date date, String pattern) {
    SimpleDateFormat formatter = new SimpleDateFormat(pattern);
    String result = formatter.format(date);
    return result;
  }

  /**
   * timeStamp is in milliseconds, the unit new Date expects.
   */
  public TimeFormatter(Context context, long timeStamp) {
    this.context = context;
    this.timeStamp = timeStamp;
  }


  public String formatSessionTime() {
    Date messageTime = new Date(timeStamp);
    String pattern = context.getString(R.string.jmui_time_format_accuracy);
    String formatMsgTime = format2(messageTime, pattern);
    // Month and day are parsed to int, so a sliced "03" becomes 3 and labels show it without the
    // leading zero. Year, hour and minute stay as zero-padded strings.
    String renderYear = formatMsgTime.substring(0, 4);
    int renderMonth = Integer.parseInt(formatMsgTime.substring(5, 7));
    int renderDay = Integer.parseInt(formatMsgTime.substring(8, 10));

    String renderHour = formatMsgTime.substring(11, 13);
    String renderMin = formatMsgTime.substring(14, 16);

    // getReportTime is in seconds, so it is scaled to milliseconds to match timeStamp.
    long currTime = JCoreInterface.getReportTime() * 1000L;  // 单位是秒
    Date currDate = new Date(currTime);
    String currForm1 = format2(currDate, pattern);

    String year1 = currForm1.substring(0, 4);
    int month1 = Integer.parseInt(currForm1.substring(5, 7));
    int day1 = Integer.parseInt(currForm1.substring(8, 10));
    String hour1 = currForm1.substring(11, 13);
    String min1 = currForm1.substring(14, 16);

    // 比对服务器时间和消息同步时间的差值
    long timeCha = currTime - timeStamp;
    long d = 24 * 60 * 60 * 1000;
    long day2 = timeCha / d;
    long h = 60 * 60 * 1000;
    long hour2 = timeCha / h;
    long m = 60 * 1000;
    long min2 = timeCha / m;
    long s = 1000;
    long s2 = timeCha / s;
    String resultInfo = "";
    // A different year gives year-month-day; for example, month "03" and day "07" render as -3-7
    // after the year.
    if (!renderYear.equals(year1)) {
      resultInfo = renderYear + "-" + renderMonth + "-" + renderDay;
    } else if (renderMonth == month1) {
      if (renderDay == day1) {
        resultInfo = renderHour + ":" + renderMin;
      } else if (day1 - renderDay == 1) {
        resultInfo = "昨天";
      } else if (day1 - renderDay == 2) {
        resultInfo = "前天";
      } else if ((day1 - renderDay) > 2
        && (day1 - renderDay) < 8) {
        // Day differences of 3 to 7 show a weekday name. getDay returns 0 for Sunday through 6 for
        // Saturday, so 0 reaches the final else; for example, 3 gives the wednesday string.
        int dayOfWeek = messageTime.getDay();
        if (dayOfWeek == 1) {
          resultInfo = context.getString(R.string.monday);
        } else if (dayOfWeek == 2) {
          resultInfo = context.getString(R.string.tuesday);
        } else if (dayOfWeek == 3) {
          resultInfo = context.getString(R.string.wednesday);
        } else if (dayOfWeek == 4) {
          resultInfo = context.getString(R.string.thursday);
        } else if (dayOfWeek == 5) {
          resultInfo = context.getString(R.string.friday);
        } else if (dayOfWeek == 6) {
          resultInfo = context.getString(R.string.saturday);
        } else {
          resultInfo = context.getString(R.string.sunday);
        }
      } else {
        // A difference of 8 or more, or a message day later than today's, shows month-day.
        resultInfo = renderMonth + "-" + renderDay;
      }
    } else if (month1 - renderMonth != 1) {
      resultInfo = renderMonth + "-" + renderDay;
    } else {
      // 01, 03, 05 and 07 are Java octal literals equal to 1, 3, 5 and 7; 8 is written plainly
      // because 08 would not compile. In 31-day months, a message on the 31st read on the 1st
      // gives the yesterday label, and one on the 30th gives the day-before label.
      if (renderMonth == 01
        || renderMonth == 03
        || renderMonth == 05
        || renderMonth == 07
        || renderMonth == 8
        || renderMonth == 10
        || renderMonth == 12
      ) {

        if (day1 == 1 && renderDay == 30) {
          resultInfo = "前天";
        } else if (day1 == 1
          && renderDay == 31) {
          resultInfo = "昨天";
        } else if (day1 == 2
          && renderDay == 31) {
          resultInfo = "前天";
        } else {
          resultInfo = renderMonth + "-" + renderDay;
        }

      } else if (renderMonth == 02) {
        // February is treated as 28 days long: the 28th read on the 1st is yesterday, and the 27th
        // is the day before. A 29th falls through to month-day.
        if (day1 == 1
          && renderDay == 27) {
          resultInfo = "前天";
        } else if (day1 == 2
          && renderDay == 28) {
          resultInfo = "前天";
        } else if (day1 == 1
          && renderDay == 28) {
          resultInfo = "昨天";
        } else {
          resultInfo = renderMonth + "-" + renderDay;
        }
      } else if (renderMonth == 04
        || renderMonth == 06
        || renderMonth == 9
        || renderMonth == 11) {

        // For 30-day months, the 30th read on the 1st is yesterday; the 29th read on the 1st, or
        // the 30th read on the 2nd, is the day before.
        if (day1 == 1 && renderDay == 29) {
          resultInfo = "前天";
        } else if (day1 == 1
          && renderDay == 30) {
          resultInfo = "昨天";
        } else if (day1 == 2
          && renderDay == 30) {
          resultInfo = "前天";
        } else {
          resultInfo = renderMonth + "-" + renderDay;
        }
      }
    }

    return resultInfo;
  }

  /**
   * Same slicing and branch order as formatSessionTime, with " HH:mm" added to every label.
   * Today's label is the time alone, and a different year gives the full date followed by the
   * time.
   */
  public String formatChatTime() {
    Date messageTime = new Date(timeStamp);
    String pattern = context.getString(R.string.jmui_time_format_accuracy);
    String formatMsgTime = format2(messageTime, pattern);
    String renderYear = formatMsgTime.substring(0, 4);
    int renderMonth = Integer.parseInt(formatMsgTime.substring(5, 7));
    int renderDay = Integer.parseInt(formatMsgTime.substring(8, 10));

    String renderHour = formatMsgTime.substring(11, 13);
    String renderMin = formatMsgTime.substring(14, 16);

    long currTime = JCoreInterface.getReportTime() * 1000L;  // 单位是秒
    Date currDate = new Date(currTime);
    String currForm1 = format2(currDate, pattern);

    String year1 = currForm1.substring(0, 4);
    int month1 = Integer.parseInt(currForm1.substring(5, 7));
    int day1 = Integer.parseInt(currForm1.substring(8, 10));
    String hour1 = currForm1.substring(11, 13);
    String min1 = currForm1.substring(14, 16);

    // 比对服务器时间和消息同步时间的差值
    long timeCha = currTime - timeStamp;
    long d = 24 * 60 * 60 * 1000;
    long day2 = timeCha / d;
    long h = 60 * 60 * 1000;
    long hour2 = timeCha / h;
    long m = 60 * 1000;
    long min2 = timeCha / m;
    long s = 1000;
    long s2 = timeCha / s;
    String resultInfo = "";
    // For example, a message from another year with month 3, day 7 at 09:05 renders as the year,
    // then -3-7 09:05.
    if (!renderYear.equals(year1)) {
      resultInfo = renderYear + "-" + renderMonth + "-" + renderDay + " " + renderHour + ":" + renderMin;
    } else if (renderMonth == month1) {
      if (renderDay == day1) {
        resultInfo = renderHour + ":" + renderMin;
      } else if (day1 - renderDay == 1) {
        resultInfo = "昨天 " + renderHour + ":" + renderMin;
      } else if (day1 - renderDay == 2) {
        resultInfo = "前天 " + renderHour + ":" + renderMin;
      } else if ((day1 - renderDay) > 2
        && (day1 - renderDay) < 8) {
        // Same weekday mapping as formatSessionTime: getDay 0 reaches the else and gives the
        // sunday string.
        int dayOfWeek = messageTime.getDay();
        if (dayOfWeek == 1) {
          resultInfo = context.getString(R.string.monday) + " " + renderHour + ":" + renderMin;
        } else if (dayOfWeek == 2) {
          resultInfo = context.getString(R.string.tuesday) + " " + renderHour + ":" + renderMin;
        } else if (dayOfWeek == 3) {
          resultInfo = context.getString(R.string.wednesday) + " " + renderHour + ":" + renderMin;
        } else if (dayOfWeek == 4) {
          resultInfo = context.getString(R.string.thursday) + " " + renderHour + ":" + renderMin;
        } else if (dayOfWeek == 5) {
          resultInfo = context.getString(R.string.friday) + " " + renderHour + ":" + renderMin;
        } else if (dayOfWeek == 6) {
          resultInfo = context.getString(R.string.saturday) + " " + renderHour + ":" + renderMin;
        } else {
          resultInfo = context.getString(R.string.sunday) + " " + renderHour + ":" + renderMin;
        }

      } else {
        resultInfo = renderMonth + "-" + renderDay + " " + renderHour + ":" + renderMin;
      }
    } else if (month1 - renderMonth != 1) {
      resultInfo = renderMonth + "-" + renderDay + " " + renderHour + ":" + renderMin;
    } else {
      // Month-boundary handling matches formatSessionTime, so a message on the 31st read on the
      // 1st gives the yesterday label plus its time.
      if (renderMonth == 01
        || renderMonth == 03
        || renderMonth == 05
        || renderMonth == 07
        || renderMonth == 8
        || renderMonth == 10
        || renderMonth == 12
      ) {

        if (day1 == 1 && renderDay == 30) {
          resultInfo = "前天 " + renderHour + ":" + renderMin;
        } else if (day1 == 1
          && renderDay == 31) {
          resultInfo = "昨天 " + renderHour + ":" + renderMin;
        } else if (day1 == 2
          && renderDay == 31) {
          resultInfo = "前天 " + renderHour + ":" + renderMin;
        } else {
          resultInfo = renderMonth + "-" + renderDay + " " + renderHour + ":" + renderMin;
        }

      } else if (renderMonth == 02) {
        if (day1 == 1
          && renderDay == 27) {
          resultInfo = "前天 " + renderHour + ":" + renderMin;
        } else if (day1 == 2
          && renderDay == 28) {
          resultInfo = "前天 " + renderHour + ":" + renderMin;
        } else if (day1 == 1
          && renderDay == 28) {
          resultInfo = "昨天 " + renderHour + ":" + renderMin;
        } else {
          resultInfo = renderMonth + "-" + renderDay + " " + renderHour + ":" + renderMin;
        }
      } else if (renderMonth == 04
        || renderMonth == 06
        || renderMonth == 9
        || renderMonth == 11
      ) {
        // As above, February leaves a 29th to the month-day branch; here the 30-day months map the
        // 29th and 30th the same way as in formatSessionTime.
        if (day1 == 1
          && renderDay == 29) {
          resultInfo = "前天 " + renderHour + ":" + renderMin;
        } else if (day1 == 1
          && renderDay == 30) {
          resultInfo = "昨天 " + renderHour + ":" + renderMin;
        } else if (day1 == 2
          && renderDay == 30) {
          resultInfo = "前天 " + renderHour + ":" + renderMin;
        } else {
          resultInfo = renderMonth + "-" + renderDay + " " + renderHour + ":" + renderMin;
        }
      }
    }

    return resultInfo;
  }
}
