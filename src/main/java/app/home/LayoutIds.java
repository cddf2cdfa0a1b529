/*
 * Maps layout names to the integer ids that layout inflation takes, kept as static fields on an
 * abstract holder. ProfileFragment inflates profileLayoutId and RecentChatsFragment inflates
 * recentChatsLayoutId, both with attachToRoot false so the fragment manager attaches the view. The
 * fields are not final, so they are not compile-time constants, cannot be used as switch case
 * labels, and can be reassigned by any code.
 */
package app.home;

// Layout ids without a known resource name are named after their hex value.
public abstract class LayoutIds {
    /**
     * LayoutInflater.inflate throws for an id that names no layout, so this must match the
     * packaged profile layout, which must hold every view ProfileFragment looks up.
     */
    public static int profileLayoutId = 2131427409;

    /**
     * RecentChatsFragment looks up recentChatsViewId inside this layout, so that view has to be
     * declared in it.
     */
    public static int recentChatsLayoutId = 2131427407;

    public static int activityProfile = 2131427356;

    public static int activitySeriesList = 2131427358;

    public static int activityTopRated = 2131427359;

    public static int activityTvCategory = 2131427360;

    public static int activityTvList = 2131427361;

    public static int activityWatchProviders = 2131427362;

    public static int activityWebView = 2131427363;

    public static int activity_emotion_based_recommender = 2131427364;

    public static int activity_full_screen_image = 2131427365;

    public static int activity_movie_list = 2131427366;

    public static int activity_person = 2131427367;

    public static int activity_search = 2131427368;

    public static int activity_sign_in = 2131427370;

    public static int activity_trailer = 2131427371;

    public static int activity_main_hub = 2131427372;

    public static int layout_7f0b002d = 2131427373;

    public static int layout_7f0b002e = 2131427374;

    public static int layout_7f0b002f = 2131427375;

    public static int layout_7f0b0031 = 2131427377;

    public static int layout_7f0b0033 = 2131427379;

    public static int layout_7f0b0034 = 2131427380;

    public static int layout_7f0b0036 = 2131427382;

    public static int item_movie_list = 2131427383;

    public static int layout_7f0b0039 = 2131427385;

    public static int layout_7f0b003c = 2131427388;

    public static int layout_7f0b004e = 2131427406;

    public static int layout_7f0b0050 = 2131427408;

    public static int item_cast = 2131427438;

    public static int item_comment = 2131427439;

    public static int item_credit = 2131427440;

    public static int item_image = 2131427441;

    public static int item_image_row = 2131427442;

    public static int item_movie = 2131427443;

    public static int item_movie_recommendation = 2131427445;

    public static int item_poster = 2131427446;

    public static int item_provider = 2131427447;

    public static int item_video = 2131427453;

    public static int list_footer = 2131427525;

    /**
     * Field names mix camelCase and snake_case; code refers to them exactly as spelled, so
     * renaming one means changing every reference.
     */
    public static int movie_recommendations_layout = 2131427526;

    public static int item_user = 2131427530;

    public static int item_recent_chat = 2131427531;

    public static int item_chat_message = 2131427534;

    public static int activity_chat = 2131427535;
}
