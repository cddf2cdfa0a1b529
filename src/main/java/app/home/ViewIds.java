/*
 * Names Android view ids so a layout's child views can be found with findViewById. The ids that
 * ProfileFragment and RecentChatsFragment look up must name views inside the layouts they inflate,
 * because findViewById returns null for an id absent from that view tree and the fragments call
 * methods on most results at once. The fields are public, static and not final, so they are not
 * compile-time constants, cannot be used as switch case labels, and can be reassigned by any code.
 */
package app.home;

// View ids without a known resource name are named after their hex value.
public abstract class ViewIds {
    /**
     * Because these fields are not constants, callers read them when the code runs; changing a
     * number here changes every later lookup without rebuilding the callers.
     */
    public static int addButtonId = 2131230861;

    /**
     * ProfileFragment assigns this lookup to a CountryCodePicker field, so a view of another type
     * under this id throws ClassCastException there.
     */
    public static int countryPickerId = 2131230979;

    public static int addToCartButton = 2131231073;
    public static int btnSeeMore = 2131231080;
    public static int chatName = 2131231114;

    public static int sendMessageButton = 2131231146;
    public static int tvOnboardingDesc = 2131231167;
    /**
     * emailInputId, profileImageId, usernameInputId and saveButtonId are looked up in the profile
     * layout, and ProfileFragment calls methods on each result without a null check, so each must
     * exist in that layout.
     */
    public static int emailInputId = 2131231317;
    public static int profileImageId = 2131231318;
    public static int usernameInputId = 2131231322;
    public static int saveButtonId = 2131231323;
    public static int backButtonId = 2131231328;
    public static int chatMessageRecyclerViewId = 2131231332;
    public static int recyclerView = 2131231333;
    /**
     * Must name a RecyclerView, since ProfileFragment gives it a LinearLayoutManager and later a
     * UserListAdapter.
     */
    public static int userListViewId = 2131231335;
    /**
     * Looked up in the recent chats layout; if it is missing there, setUpRecyclerView fails when
     * it sets the layout manager.
     */
    public static int recentChatsViewId = 2131231341;
    public static int searchViewId = 2131231343;
    public static int tvAddress = 2131231351;
    public static int textView3 = 2131231363;

    public static int textView10 = 2131231365;
    public static int discountTextView = 2131231377;
    public static int titleTextView = 2131231388;

    public static int txtTextView = 2131231398;
    public static int viewPager = 2131231406;
    /**
     * ProfileFragment checks this lookup for null, and for no other, and treats the view as a
     * LinearLayout whose click opens subscription management for premium users.
     */
    public static int premiumViewId = 2131231170;

    public static int lastMessageSenderImageView = 2131231471;
    public static int lastMessageTextView= 2131231472;
    public static int lastMessageTimeView = 2131231473;
    /**
     * Bound before loadUserDetails runs, because setLoading shows and hides this view.
     */
    public static int progressBarId = 2131231321;

    /**
     * Position in this class has no effect; ids match views by value, so any field can move
     * without changing behaviour.
     */
    public static int adView = 2131230860;

    public static int airingTodayButton = 2131230876;

    public static int anonymous_sign_in_button = 2131230884;

    public static int buyRecyclerView = 2131230886;

    public static int cast_actor_name = 2131230897;

    public static int cast_character_name = 2131230907;

    public static int cast_profile_image = 2131230910;

    public static int cast_recycler = 2131230911;

    public static int close_button = 2131230912;

    public static int collapsing_toolbar = 2131230913;

    public static int comment_avatar = 2131230914;

    public static int comment_date = 2131230915;

    public static int comment_delete_button = 2131230916;

    public static int comment_edit_button = 2131230917;

    public static int comment_input = 2131230918;

    public static int comment_like_button = 2131230931;

    public static int comment_likes = 2131230934;

    public static int comment_section = 2131230935;

    public static int comment_text = 2131230936;

    public static int comment_user_name = 2131230937;

    public static int comments_recycler = 2131230946;

    /**
     * countryCodePicker and countryPickerId hold different values, and a view has one id, so a
     * layout's picker answers to only one of them.
     */
    public static int countryCodePicker = 2131230947;

    public static int credit_character = 2131230956;

    public static int credit_poster = 2131230959;

    public static int credit_release_date = 2131230960;

    public static int credit_title = 2131230961;

    public static int customEmotionEditText = 2131230962;

    public static int emotionSpinner = 2131230963;

    public static int emptyText = 2131230987;

    public static int flatrateRecyclerView = 2131230996;

    public static int followButtonId = 2131230997;

    public static int followersCountId = 2131231000;

    public static int followingCountId = 2131231031;

    public static int fullscreen_container = 2131231038;

    public static int gallery_image = 2131231044;

    public static int getRecommendationsButton = 2131231045;

    public static int images_recycler = 2131231069;

    /**
     * ProfileFragment binds followersButtonId and followingButtonId, and each opens the follow
     * list for the document field of the same meaning.
     */
    public static int followersButtonId = 2131231070;

    public static int imgbanner = 2131231071;

    public static int followingButtonId = 2131231072;

    public static int links_recycler = 2131231079;

    public static int loadingProgressBar = 2131231082;

    public static int messageButtonId = 2131231083;

    public static int more_button = 2131231093;

    public static int movie_list = 2131231111;

    public static int movie_poster = 2131231112;

    public static int movie_rating = 2131231113;

    public static int movie_release_date = 2131231115;

    public static int movie_title = 2131231131;

    public static int moviesList = 2131231135;

    public static int moviesListed = 2131231136;

    public static int person_also_known_as = 2131231141;

    public static int person_biography = 2131231142;

    public static int person_birthday = 2131231145;

    public static int person_name = 2131231154;

    public static int person_place_of_birth = 2131231155;

    public static int photo_view = 2131231156;

    public static int popularTvButton = 2131231157;

    public static int post_button = 2131231158;

    public static int poster_image = 2131231159;

    public static int poster_recycler = 2131231160;

    public static int premium_badge = 2131231161;

    /**
     * profile_image differs from profileImageId, which is the id ProfileFragment reads.
     */
    public static int profile_image = 2131231162;

    /**
     * progressBar, progress_bar, progressBarListView and progressBarId are four distinct ids;
     * ProfileFragment uses progressBarId.
     */
    public static int progressBar = 2131231163;

    public static int progressBarListView = 2131231166;

    public static int progress_bar = 2131231197;

    public static int provider_card = 2131231198;

    public static int provider_logo = 2131231199;

    public static int provider_name = 2131231201;

    public static int reasonTextView = 2131231202;

    public static int recommendationsLabel = 2131231212;

    public static int recommendationsList = 2131231213;

    public static int recommendationsRecyclerView = 2131231214;

    public static int rentRecyclerView = 2131231215;

    public static int searchButton = 2131231216;

    public static int search_text = 2131231217;

    public static int searching = 2131231255;

    public static int seriesList = 2131231284;

    public static int sign_in_button = 2131231286;

    public static int toolbar = 2131231301;

    public static int topRatedButton = 2131231308;

    public static int topRatedList = 2131231310;

    public static int trailers_recycler = 2131231311;

    public static int userNameId = 2131231319;

    public static int tvListView = 2131231316;


    public static int video_thumbnail = 2131231331;

    public static int webView = 2131231336;

    public static int youtube_player_view = 2131231337;

    /**
     * Renaming a field changes no layout, since layouts name the id by its resource name, but
     * every Java reference to the field has to change with it.
     */
    public static int id_7f08026a = 2131231338;

    public static int id_7f08026b = 2131231339;

    public static int id_7f080273 = 2131231347;

    public static int id_7f080278 = 2131231352;

    public static int id_7f080284 = 2131231364;

    public static int id_7f080290 = 2131231376;

    public static int id_7f08029e = 2131231390;

    public static int id_7f0802a0 = 2131231392;

    public static int id_7f0802a4 = 2131231396;

    public static int id_7f0802b0 = 2131231408;

    public static int id_7f0802b9 = 2131231417;

    public static int id_7f0802ee = 2131231470;

    public static int similar_button = 2131231474;

    public static int recommended_button = 2131231475;

    public static int watch_button = 2131231476;

    public static int id_7f0802f5 = 2131231477;

    public static int id_7f080307 = 2131231495;

    public static int id_7f08030a = 2131231498;

    public static int id_7f08030d = 2131231501;

    public static int id_7f080310 = 2131231504;

    public static int id_7f080316 = 2131231510;

    public static int mainFrameLayout = 2131231512;

    public static int navHomeButton = 2131231527;

    public static int navChatsButton = 2131231533;

    public static int navProfileButton = 2131231543;

    public static int navMoodButton = 2131231544;

    public static int chatMessageInput = 2131231545;

    public static int chatMessageText = 2131231557;

    /**
     * Every id here is a plain int, so if two fields ever hold the same value, both names find the
     * same view.
     */
    public static int userNameText = 2131231573;
}
