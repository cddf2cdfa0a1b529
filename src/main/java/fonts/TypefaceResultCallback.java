/*
 * Single-method callback through which a finished typeface request delivers its FontResult.
 */
package fonts;

/**
 * Receives the outcome of a typeface request: a typeface (status 0) or a failure status.
 */
interface TypefaceResultCallback {
    void onTypefaceResult(FontLoader.FontResult result);
}
