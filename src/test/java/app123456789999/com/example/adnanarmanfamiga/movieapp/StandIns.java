/*
 * Starts the local TMDB and OpenAI servers and publishes each base URL as a system property. The
 * property doubles as the "already started" marker, and synchronized keeps concurrent callers from
 * starting a server twice.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import openai.OpenAIStandIn;
import tmdb.TmdbServer;

/** Starts the stand-in servers of stubs/ once per JVM and points the app's settings at them. */
public final class StandIns {

    public static synchronized void start() {
        try {
            if (System.getProperty("tmdb.base.url") == null) {
                // start() returns the base URL. Both servers are built from the same catalogue.
                System.setProperty("tmdb.base.url", new TmdbServer(TmdbServer.loadCatalogue()).start());
            }
            if (System.getProperty("openai.base.url") == null) {
                System.setProperty("openai.base.url", new OpenAIStandIn(TmdbServer.loadCatalogue()).start());
            }
        } catch (Exception e) {
            // Any startup failure becomes unchecked, so the calling setUp fails.
            throw new IllegalStateException("stand-in servers did not start", e);
        }
    }
}
