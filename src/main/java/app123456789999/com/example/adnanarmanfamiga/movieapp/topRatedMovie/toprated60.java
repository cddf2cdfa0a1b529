/*
 * Configures the shared toprated40 screen for page 3 of the list, whose footer opens toprated80;
 * nothing else changes.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp.topRatedMovie;

/** Third screen of the non-premium top-rated chain: page 3, with a footer button to toprated80. */
public class toprated60 extends toprated40 {

    public toprated60() {
        super(3, toprated80.class, false);
    }
}
