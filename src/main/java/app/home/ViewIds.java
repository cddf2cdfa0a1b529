package app.home;

// View ids without a known resource name are named after their hex value.
public abstract class ViewIds {
    /**
     * Each value must equal the id the built app generates for that view, or findViewById returns
     * null or a different view. The fields are not final, so they are not compile-time constants
     * and cannot be switch case labels.
     */
    public static int addButtonId = 2131230861;

    public static int countryPickerId = 2131230979;

    public static int addToCartButton = 2131231073;
    public static int btnSeeMore = 2131231080;
    public static int chatName = 2131231114;

    public static int sendMessageButton = 2131231146;
    public static int tvOnboardingDesc = 2131231167;
    /**
     * emailInputId through saveButtonId are looked up in the profile layout, which must contain
     * views with these ids.
     */
    public static int emailInputId = 2131231317;
    public static int profileImageId = 2131231318;
    public static int usernameInputId = 2131231322;
    public static int saveButtonId = 2131231323;
    public static int backButtonId = 2131231328;
    public static int chatMessageRecyclerViewId = 2131231332;
    public static int recyclerView = 2131231333;
    public static int userListViewId = 2131231335;
    /**
     * Looked up in the recent chats layout; a wrong value leaves the fragment's recyclerView null.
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
     * Declaration order does not matter; this and progressBarId sit apart from their numeric
     * neighbours.
     */
    public static int premiumViewId = 2131231170;

    public static int lastMessageSenderImageView = 2131231471;
    public static int lastMessageTextView= 2131231472;
    public static int lastMessageTimeView = 2131231473;
    public static int progressBarId = 2131231321;

    /**
     * Hex naming example: 0x7f08008c is 2131230860 in decimal.
     */
    public static int id_7f08008c = 2131230860;

    public static int id_7f08009c = 2131230876;

    public static int id_7f0800a4 = 2131230884;

    public static int id_7f0800a6 = 2131230886;

    public static int id_7f0800b1 = 2131230897;

    public static int id_7f0800bb = 2131230907;

    public static int id_7f0800be = 2131230910;

    public static int id_7f0800bf = 2131230911;

    public static int id_7f0800c0 = 2131230912;

    public static int id_7f0800c1 = 2131230913;

    public static int id_7f0800c2 = 2131230914;

    public static int id_7f0800c3 = 2131230915;

    public static int id_7f0800c4 = 2131230916;

    public static int id_7f0800c5 = 2131230917;

    public static int id_7f0800c6 = 2131230918;

    public static int id_7f0800d3 = 2131230931;

    public static int id_7f0800d6 = 2131230934;

    public static int id_7f0800d7 = 2131230935;

    public static int id_7f0800d8 = 2131230936;

    public static int id_7f0800d9 = 2131230937;

    public static int id_7f0800e2 = 2131230946;

    public static int id_7f0800e3 = 2131230947;

    public static int id_7f0800ec = 2131230956;

    public static int id_7f0800ef = 2131230959;

    public static int id_7f0800f0 = 2131230960;

    public static int id_7f0800f1 = 2131230961;

    public static int id_7f0800f2 = 2131230962;

    public static int id_7f0800f3 = 2131230963;

    public static int id_7f08010b = 2131230987;

    public static int id_7f080114 = 2131230996;

    public static int id_7f080115 = 2131230997;

    public static int id_7f080118 = 2131231000;

    public static int id_7f080137 = 2131231031;

    public static int id_7f08013e = 2131231038;

    public static int id_7f080144 = 2131231044;

    public static int id_7f080145 = 2131231045;

    public static int id_7f08015d = 2131231069;

    /**
     * Named ids sit within the hex-named sequence; this one is 0x7f08015e (2131231070), between
     * id_7f08015d and id_7f08015f.
     */
    public static int followersButtonId = 2131231070;

    public static int id_7f08015f = 2131231071;

    /**
     * This one is 0x7f080160 (2131231072).
     */
    public static int followingButtonId = 2131231072;

    public static int id_7f080167 = 2131231079;

    public static int id_7f08016a = 2131231082;

    public static int id_7f08016b = 2131231083;

    public static int id_7f080175 = 2131231093;

    public static int id_7f080187 = 2131231111;

    public static int id_7f080188 = 2131231112;

    public static int id_7f080189 = 2131231113;

    public static int id_7f08018b = 2131231115;

    public static int id_7f08019b = 2131231131;

    public static int id_7f08019f = 2131231135;

    public static int id_7f0801a0 = 2131231136;

    public static int id_7f0801a5 = 2131231141;

    public static int id_7f0801a6 = 2131231142;

    public static int id_7f0801a9 = 2131231145;

    public static int id_7f0801b2 = 2131231154;

    public static int id_7f0801b3 = 2131231155;

    public static int id_7f0801b4 = 2131231156;

    public static int id_7f0801b5 = 2131231157;

    public static int id_7f0801b6 = 2131231158;

    public static int id_7f0801b7 = 2131231159;

    public static int id_7f0801b8 = 2131231160;

    public static int id_7f0801b9 = 2131231161;

    public static int id_7f0801ba = 2131231162;

    public static int id_7f0801bb = 2131231163;

    public static int id_7f0801be = 2131231166;

    public static int id_7f0801dd = 2131231197;

    public static int id_7f0801de = 2131231198;

    public static int id_7f0801df = 2131231199;

    public static int id_7f0801e1 = 2131231201;

    public static int id_7f0801e2 = 2131231202;

    public static int id_7f0801ec = 2131231212;

    public static int id_7f0801ed = 2131231213;

    public static int id_7f0801ee = 2131231214;

    public static int id_7f0801ef = 2131231215;

    public static int id_7f0801f0 = 2131231216;

    public static int id_7f0801f1 = 2131231217;

    public static int id_7f080217 = 2131231255;

    public static int id_7f080234 = 2131231284;

    public static int id_7f080236 = 2131231286;

    public static int id_7f080245 = 2131231301;

    public static int id_7f08024c = 2131231308;

    public static int id_7f08024e = 2131231310;

    public static int id_7f08024f = 2131231311;

    /**
     * These two are out of numeric order (0x7f080257 before 0x7f080254), which is harmless because
     * each value is used directly.
     */
    public static int id_7f080257 = 2131231319;

    public static int id_7f080254 = 2131231316;


    public static int id_7f080263 = 2131231331;

    public static int id_7f080268 = 2131231336;

    public static int id_7f080269 = 2131231337;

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

    public static int id_7f0802f2 = 2131231474;

    public static int id_7f0802f3 = 2131231475;

    public static int id_7f0802f4 = 2131231476;

    public static int id_7f0802f5 = 2131231477;

    public static int id_7f080307 = 2131231495;

    public static int id_7f08030a = 2131231498;

    public static int id_7f08030d = 2131231501;

    public static int id_7f080310 = 2131231504;

    public static int id_7f080316 = 2131231510;

    public static int id_7f080318 = 2131231512;

    public static int id_7f080327 = 2131231527;

    public static int id_7f08032d = 2131231533;

    public static int id_7f080337 = 2131231543;

    public static int id_7f080338 = 2131231544;

    public static int id_7f080339 = 2131231545;

    public static int id_7f080345 = 2131231557;

    public static int id_7f080355 = 2131231573;
}
