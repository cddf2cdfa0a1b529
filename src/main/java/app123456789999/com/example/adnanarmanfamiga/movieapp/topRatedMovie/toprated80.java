/*
 * Configures the shared toprated40 screen for page 4 of the list, whose footer opens toprated100;
 * nothing else changes.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie;

/** Fourth screen of the non-premium top-rated chain: page 4, with a footer button to toprated100. */
public class toprated80 extends toprated40 {

    public toprated80() {
        super(4, toprated100.class, false);
    }
}
