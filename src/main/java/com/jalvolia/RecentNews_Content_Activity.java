package com.jalvolia;

/**
 * Shows one news item, the same way an event is shown.
 */
public class RecentNews_Content_Activity extends Announcement_Content_Activity {
}
