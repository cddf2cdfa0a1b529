/*
 * Holds Android drawable resource ids as static int fields on an abstract holder class, so image
 * and background resources can be referred to by name instead of by raw number.
 */
package app.home;

public abstract class DrawableIds {
    public static int defaultProfileImage = 2131165638;
    public static int ic_facebook = 2131165639;
    public static int ic_imdb = 2131165640;
    public static int ic_instagram = 2131165641;
    public static int ic_notification = 2131165642;
    public static int ic_twitter = 2131165643;
    public static int image_placeholder = 2131165644;
    public static int intro_welcome_drawable_0 = 2131165646;
    public static int intro_welcome_drawable_1 = 2131165647;
    public static int intro_welcome_drawable_2 = 2131165649;
    public static int placeholder = 2131165664;
    public static int rocket_icon = 2131165681;
    public static int security_icon = 2131165687;

    /**
     * Each value must equal the id the build gave that drawable, or loading the resource by this
     * number fails.
     */
    public static int rounded_background = 2131165779;

}
