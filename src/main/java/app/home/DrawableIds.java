package app.home;

/**
 * Drawable resource ids; each must match the built app's resource table.
 */
public abstract class DrawableIds {
    public static int intro_welcome_drawable_0 = 2131165646;
    public static int intro_welcome_drawable_1 = 2131165647;
    public static int intro_welcome_drawable_2 = 2131165649;
    public static int rocket_icon = 2131165681;
    public static int security_icon = 2131165687;

    public static int rounded_background = 2131165779;

}
