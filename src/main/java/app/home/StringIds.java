package app.home;

public abstract class StringIds {
    /**
     * String resource id; it must match the app's generated string table.
     */
    public static int intro_description_text_3 = 2131755048;
}
