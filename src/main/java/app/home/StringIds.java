/*
 * Holds string resource ids; each field is the id of a string resource, not the text itself.
 */
package app.home;

public abstract class StringIds {
    public static int api_key = 2131755046;
    public static int interstitial_ad_unit_id = 2131755047;
    public static int intro_description_text_3 = 2131755048;
    public static int notification_channel_id = 2131755049;
    public static int notification_title = 2131755050;
}
