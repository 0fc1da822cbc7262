package app.analytics.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

/**
 * Holds the launch data and the synced times that the screens share.
 */
public class ApiDataProvider {
    /**
     * The lesson details from the launch: title, category_name and availability.to in epoch
     * seconds.
     */
    public static JSONObject userDetails;
    /**
     * The lesson's files, each with id, title, content_type, content_uri and enckey.
     */
    public static JSONArray lessonContent;
    /**
     * These are set in MainActivity.onCreate from the launch extras (user_id, email, first_name
     * and so on); a missing extra leaves null. Being static, they keep an earlier launch's values
     * in the same process until overwritten.
     */
    public static String userId;
    public static String activityId;
    public static String courseId;
    public static String email;
    public static String firstName;
    public static String lastName;
    public static String logoUrl;
    /**
     * The time from the NTP server at launch; the lesson's timer counts from it.
     */
    public static Date lastSyncDate;
    /**
     * Seconds of the lesson already watched, as saved.
     */
    public static long lastSyncTime;
    /**
     * Seconds of watch time allowed for the lesson.
     */
    public static long ntpOffset;
    /**
     * The NTP server that the launch asks for the time.
     */
    public static String ntpHost = "pool.ntp.org";
}
