/*
 * Holds style and theme resource ids as mutable static ints; each must match the id the build
 * assigned to that style.
 */
package app.home;

public abstract class StyleIds {
    public static int Theme_PaymentMethods = 2131820544;

    public static int CustomGridLayout = 2131820615;

    public static int CustomLinearHorizontalLayout = 2131820630;

    public static int Theme_MaterialComponents_DayNight = 2131820734;

    public static int Theme_CateringSystemStudent = 2131820862;
}
