/*
 * Fetches typefaces from a font provider through FontsContractCompat and caches up to 16, keyed by
 * request identifier plus style. The async path keeps, for each key, a list of waiting callbacks
 * guarded by lock. Concurrent requests for the same font therefore share one background fetch,
 * whose result goes to all of them. The sync path either fetches on the caller's thread or submits
 * to the shared pool and waits. Each outcome is reported through a FontResult that carries either
 * a typeface or a failure status.
 */
package fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.Columns;
import androidx.core.provider.FontsContractCompat.FontFamilyResult;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

abstract class FontLoader {
    static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);
    /**
     * Shared background-priority pool, used when an async caller passes no executor and whenever
     * the sync path has a timeout.
     */
    private static final ExecutorService executor = TaskExecutor.createThreadPool(
            "fonts-androidx", Process.THREAD_PRIORITY_BACKGROUND, 10000);
    static final Object lock = new Object();
    /**
     * Holds the callbacks waiting on an in-flight fetch for each cache key; an entry exists only
     * while that fetch runs. Every access in this class happens under lock.
     */
    static final SimpleArrayMap<String, ArrayList<Consumer<FontResult>>> pendingRequests =
            new SimpleArrayMap<>();

    /**
     * For example, identifier "abc" with style 1 gives the key "abc-1".
     */
    private static String createCacheKey(FontRequest request, int style) {
        return request.getIdentifier() + "-" + style;
    }

    /**
     * Maps a provider result to one callback status. A failed family lookup gives
     * wrong-certificates or load-error, and no font entries gives not-found. Otherwise the first
     * entry whose code isn't OK decides: a negative code becomes load-error and a positive one
     * passes through unchanged. Later entries are not checked.
     */
    private static int resultToStatus(FontsContractCompat.FontFamilyResult result) {
        if (result.getStatusCode() != FontFamilyResult.STATUS_OK) { // If provider fails for any reason
            if (result.getStatusCode() == FontFamilyResult.STATUS_WRONG_CERTIFICATES) {
                return FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES;
            } else {
                return FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
            }
        }
        FontsContractCompat.FontInfo[] entries = result.getFonts();
        if (entries == null || entries.length == 0) {
            return FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND;// If we don't get entries from provider.
        }
        int finalStatus = FontRequestCallback.RESULT_OK;
        for (FontsContractCompat.FontInfo entry : entries) {
            int statusCode = entry.getResultCode();
            if (statusCode != Columns.RESULT_CODE_OK) {
                if (statusCode < 0) {
                    finalStatus = FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
                } else {
                    finalStatus = statusCode;
                }
                break;
            }
        }
        return finalStatus;
    }

    /**
     * Checks the cache again because another fetch may have filled it since the caller's check.
     * Only successful typefaces are cached, so a failure is retried on the next request.
     */
    static FontResult fetchTypeface(final String cacheKey, final Context context, final FontRequest request,
            final int style) {
        Typeface typeface = typefaceCache.get(cacheKey);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        FontsContractCompat.FontFamilyResult result;
        try {
            // Blocking provider query; a missing provider package throws NameNotFoundException and
            // becomes provider-not-found.
            result = FontsContractCompat.fetchFonts(context, null,
                    request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
        }
        int resultCode = resultToStatus(result);
        if (resultCode != FontRequestCallback.RESULT_OK) {
            return new FontResult(resultCode);
        }
        // May return null even when every entry reported OK; that case is reported as a load
        // error.
        Typeface fetchedTypeface = TypefaceCompat.createFromFontInfo(
                context, null /* CancellationSignal */, result.getFonts(), style);
        if (fetchedTypeface != null) {
            typefaceCache.put(cacheKey, fetchedTypeface);
            return new FontResult(fetchedTypeface);
        }
        return new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
    }

    /**
     * Returns the typeface only on a cache hit, after the callback has already been called.
     * Otherwise it returns null, and the callback gets the fetch result later.
     */
    static Typeface loadTypefaceAsync(final Context context, final FontRequest request, final int style,
            Executor executor, final TypefaceResultCallback callback) {
        final String id = createCacheKey(request, style);
        // Check cache first
        Typeface typeface = typefaceCache.get(id);
        if (typeface != null) {
            callback.onTypefaceResult(new FontResult(typeface));
            return typeface;
        }
        // Turns a null result into a load-error status, so the callback always receives a
        // FontResult.
        final Consumer<FontResult> fontResultCallback = new Consumer<FontResult>() {

            public void accept(FontResult result) {
                final FontResult ret;
                if (result == null) {
                    ret = new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
                } else {
                    ret = result;
                }
                callback.onTypefaceResult(ret);
            }
        };
        synchronized (lock) {
            /* Check if we have pending request*/
            ArrayList<Consumer<FontResult>> pendingReplies = pendingRequests.get(id);
            // A fetch for this key is already running, so this caller joins its list and no new
            // task starts.
            if (pendingReplies != null) {
                pendingReplies.add(fontResultCallback);
                return null;
            } else {
                pendingReplies = new ArrayList<>();
                pendingReplies.add(fontResultCallback);
                pendingRequests.put(id, pendingReplies);
            }
        }
        final Callable<FontResult> fetcher = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                try {
                    return fetchTypeface(id, context, request, style);
                } catch (Throwable t) {
                    return new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
                }
            }
        };
        final Executor ex = executor == null ? FontLoader.executor : executor;
        TaskExecutor.execute(ex, fetcher, new Consumer<FontResult>() {
            public void accept(final FontResult result) {
                final ArrayList<Consumer<FontResult>> callbacks;
                // The list is removed under lock before it is called, so a request arriving after
                // this point starts a fresh fetch; the callbacks themselves run outside the lock.
                synchronized (lock) {
                    callbacks = pendingRequests.get(id);
                    if (callbacks == null) return;
                    pendingRequests.remove(id);
                }
                for (Consumer<FontResult> pendingReply : callbacks) {
                    pendingReply.accept(result);
                }
            }
        });
        return null;
    }

    /**
     * cookie is used both as the style and as part of the cache key.
     */
    static Typeface loadTypefaceSync(final Context context, final FontRequest request, TypefaceResultCallback callback,
            int cookie, int timeout) {
        final String id = createCacheKey(request, cookie);
        // Check cache first
        Typeface typeface = typefaceCache.get(id);
        if (typeface != null) {
            callback.onTypefaceResult(new FontResult(typeface));
            return typeface;
        }
        // A timeout of -1 means fetching on the calling thread with no time limit.
        if (timeout == -1) {
            FontResult result = fetchTypeface(id, context, request, cookie);
            callback.onTypefaceResult(result);
            return result.typeface;
        }
        final Callable<FontResult> fetcher = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                return fetchTypeface(id, context, request, cookie);
            }
        };
        try {
            FontResult result = TaskExecutor.submitAndWait(executor, fetcher, timeout);
            callback.onTypefaceResult(result);
            return result.typeface;
        } catch (InterruptedException e) {
            callback.onTypefaceResult(new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR));
            return null;
        }
    }

    /**
     * typeface is null exactly when the status constructor was used; isSuccess checks only the
     * status.
     */
    static final class FontResult {
        final Typeface typeface;
        final int status;

        FontResult(int status) {
            this.typeface = null;
            this.status = status;
        }

        boolean isSuccess() {
            return this.status == FontRequestCallback.RESULT_OK;
        }

        FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.status = FontRequestCallback.RESULT_OK;
        }
    }
}
