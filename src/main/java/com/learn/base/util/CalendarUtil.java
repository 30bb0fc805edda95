/*
 * Keeps one daily recurring reminder event in the system calendar through the CalendarContract
 * provider. updateEvent picks a calendar: the given id if it still exists, else the first writable
 * calendar, else a newly created local one. It then updates the given event if it is still valid
 * there, or inserts a new event with an alert at its start. checkEventIsValid and deleteEvent work
 * from the ids that updateEvent returns. Provider errors are logged and reported as -1 or null
 * instead of thrown.
 */
package com.learn.base.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 系统日历中的每日提醒事件：从开始时间起每天重复一次，直到结束日期
 * 需要日历读写权限
 */
public class CalendarUtil {

    private static final String TAG = "CalendarUtil";
    private static final String ACCOUNT_NAME = "daypractice";
    private static final String CALENDAR_NAME = "每日一练";
    private static final String EVENT_TITLE = "每日一练";
    private static final String EVENT_DESCRIPTION = "每日一练提醒";

    /**
     * The application context, so an instance can be held without keeping an activity alive.
     */
    private final Context mContext;

    public CalendarUtil(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * 事件仍在指定日历中时返回 {开始时间, 结束时间}（毫秒），否则返回 null
     */
    public long[] checkEventIsValid(long calendarId, long eventId) {
        if (calendarId < 0 || eventId < 0) {
            return null;
        }
        String[] projection = {CalendarContract.Events.DTSTART, CalendarContract.Events.LAST_DATE, CalendarContract.Events.DTEND};
        // Matches the event id only within the given calendar and excludes rows flagged deleted;
        // negative ids return null before any query.
        String selection = CalendarContract.Events._ID + "=? AND " + CalendarContract.Events.CALENDAR_ID + "=? AND "
                + CalendarContract.Events.DELETED + "=0";
        String[] args = {String.valueOf(eventId), String.valueOf(calendarId)};
        try (Cursor cursor = mContext.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long start = cursor.getLong(0);
                // The end falls back from LAST_DATE to DTEND to the start itself: a row with no
                // LAST_DATE and a null DTEND yields {start, start}.
                long end = cursor.isNull(1) ? 0 : cursor.getLong(1);
                if (end <= 0 && !cursor.isNull(2)) {
                    end = cursor.getLong(2);
                }
                return new long[]{start, end > 0 ? end : start};
            }
        } catch (Exception e) {
            Log.e(TAG, "checkEventIsValid", e);
        }
        return null;
    }

    /**
     * 更新（不存在时新建）提醒事件，返回 {日历id, 事件id}；失败时事件id 为 -1
     */
    public long[] updateEvent(long calendarId, long eventId, long startMills, long endMills) {
        // A stale or negative calendarId triggers a fresh lookup; if that also fails, the original
        // calendarId comes back with event id -1.
        long calId = calendarExists(calendarId) ? calendarId : obtainCalendarId();
        if (calId < 0) {
            return new long[]{calendarId, -1};
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        values.put(CalendarContract.Events.TITLE, EVENT_TITLE);
        values.put(CalendarContract.Events.DESCRIPTION, EVENT_DESCRIPTION);
        values.put(CalendarContract.Events.DTSTART, startMills);
        // A one-minute duration; with RRULE set, the provider expects DURATION rather than DTEND.
        values.put(CalendarContract.Events.DURATION, "PT1M");
        values.put(CalendarContract.Events.RRULE, "FREQ=DAILY;UNTIL=" + formatUntil(endMills));
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        try {
            // The update path is taken only while the event still exists in calId; a deleted event
            // falls through to a new insert, so the returned id can differ from eventId.
            if (eventId >= 0 && checkEventIsValid(calId, eventId) != null) {
                Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
                // DTEND is cleared so that an updated event carries only DURATION.
                values.putNull(CalendarContract.Events.DTEND);
                mContext.getContentResolver().update(uri, values, null, null);
                return new long[]{calId, eventId};
            }
            Uri uri = mContext.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            if (uri == null) {
                return new long[]{calId, -1};
            }
            long newId = ContentUris.parseId(uri);
            // Only newly inserted events get a reminder row, with 0 minutes so it alerts at the
            // start time; the update path leaves reminders untouched.
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, newId);
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            mContext.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            return new long[]{calId, newId};
        } catch (Exception e) {
            Log.e(TAG, "updateEvent", e);
            return new long[]{calId, -1};
        }
    }

    /**
     * Deletes by event id alone, in whatever calendar it sits; negative ids are ignored and errors
     * are only logged.
     */
    public void deleteEvent(long eventId) {
        if (eventId < 0) {
            return;
        }
        try {
            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            mContext.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            Log.e(TAG, "deleteEvent", e);
        }
    }

    /**
     * True only if the provider returns a row for that id; query errors count as missing.
     */
    private boolean calendarExists(long calendarId) {
        if (calendarId < 0) {
            return false;
        }
        String[] projection = {CalendarContract.Calendars._ID};
        try (Cursor cursor = mContext.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection,
                CalendarContract.Calendars._ID + "=?", new String[]{String.valueOf(calendarId)}, null)) {
            return cursor != null && cursor.moveToFirst();
        } catch (Exception e) {
            Log.e(TAG, "calendarExists", e);
            return false;
        }
    }

    /**
     * 取一个可写的日历，没有时新建一个本地日历
     */
    private long obtainCalendarId() {
        String[] projection = {CalendarContract.Calendars._ID};
        // Takes the first calendar with contributor access or higher; which one comes first
        // depends on the provider's default order.
        String selection = CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + ">=?";
        String[] args = {String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)};
        try (Cursor cursor = mContext.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            // A failed query returns -1 without trying to create a calendar; only an empty result
            // falls through to createLocalCalendar.
            Log.e(TAG, "obtainCalendarId", e);
            return -1;
        }
        return createLocalCalendar();
    }

    /**
     * Inserts a local-account calendar under the app's account name. The URI carries
     * CALLER_IS_SYNCADAPTER plus the account name and type, which the provider requires for
     * inserts into Calendars.
     */
    private long createLocalCalendar() {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF298DFF);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        try {
            Uri result = mContext.getContentResolver().insert(uri, values);
            return result == null ? -1 : ContentUris.parseId(result);
        } catch (Exception e) {
            Log.e(TAG, "createLocalCalendar", e);
            return -1;
        }
    }

    /**
     * Example: 86400000 ms formats as 19700102T000000Z. A new formatter per call avoids sharing
     * SimpleDateFormat, which is not thread-safe.
     */
    private static String formatUntil(long mills) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(mills);
    }
}
