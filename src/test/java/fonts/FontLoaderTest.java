/*
 * Tests FontLoader against a font provider registered with Robolectric's package manager. Two
 * asynchronous requests made before any fetch has run share one fetch. The test's list acts as the
 * executor, so it controls when that fetch runs, and results reach the callbacks after the main
 * looper is drained. A later synchronous request for the same FontRequest returns the same
 * typeface without another provider query, and a request for an unknown package gives a null
 * typeface with status -1.
 */
package fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat.Columns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontLoaderTest {
    /**
     * Used both as the installed package's signature and as the certificate in every FontRequest,
     * so the two match.
     */
    static final byte[] CERT = {1, 2, 3, 4};
    /**
     * Counts provider queries; the assertions use it to show that a fetch queries the provider
     * once and a cached lookup not at all.
     */
    static int queries;

    /** A font provider app: one font file for any query. */
    public static class TestFontProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            queries++;
            MatrixCursor cursor = new MatrixCursor(new String[] {Columns._ID, Columns.FILE_ID, Columns.TTC_INDEX,
                    Columns.VARIATION_SETTINGS, Columns.WEIGHT, Columns.ITALIC, Columns.RESULT_CODE});
            // One row with result code OK: ttc index 0, no variation settings, weight 400, not
            // italic.
            cursor.addRow(new Object[] {1, -1, 0, null, 400, 0, Columns.RESULT_CODE_OK});
            return cursor;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            try {
                File file = File.createTempFile("font", ".ttf");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Writes 256 zero bytes to a temporary file, which is handed back read-only.
                    out.write(new byte[256]);
                }
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // Rethrown as FileNotFoundException, the only checked exception openFile may
                // throw.
                throw new java.io.FileNotFoundException(e.getMessage());
            }
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static FontRequest request(String authority, String pkg) {
        // The certificate list is one set holding the single certificate CERT.
        return new FontRequest(authority, pkg, "name=Test",
                Collections.singletonList(Collections.singletonList(CERT)));
    }

    @Test
    public void fetchesThroughProviderSharesPendingRequestThenServesFromCache() {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        info.authority = "fonts.test.provider";
        info.packageName = "fonts.test";
        info.name = TestFontProvider.class.getName();
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "fonts.test";
        pkg.signatures = new Signature[] {new Signature(CERT)};
        pkg.providers = new ProviderInfo[] {info};
        // Installs a package that carries both the signature and the provider, then creates the
        // provider under the same ProviderInfo so its authority resolves.
        shadowOf(context.getPackageManager()).installPackage(pkg);
        Robolectric.buildContentProvider(TestFontProvider.class).create(info);

        FontRequest request = request("fonts.test.provider", "fonts.test");
        List<FontLoader.FontResult> results = new ArrayList<>();
        // Two requests before the fetch has run: one fetch serves both.
        List<Runnable> fetches = new ArrayList<>();
        // fetches::add serves as the executor and only stores the fetch. Both calls return null
        // because no typeface is cached yet.
        assertNull(FontLoader.loadTypefaceAsync(context, request, Typeface.NORMAL, fetches::add, results::add));
        assertNull(FontLoader.loadTypefaceAsync(context, request, Typeface.NORMAL, fetches::add, results::add));
        // The second request joins the pending one instead of adding its own fetch.
        assertEquals(1, fetches.size());
        fetches.get(0).run();
        // Results are posted to the main looper, so they arrive only after it is drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
        // Status 0 means the font loaded, and both callbacks received the same Typeface instance.
        assertEquals(0, results.get(0).status);
        assertNotNull(results.get(0).typeface);
        assertSame(results.get(0).typeface, results.get(1).typeface);
        assertEquals(1, queries);

        // Served from the cache: the same instance is returned and the query count stays at 1.
        Typeface cached = FontLoader.loadTypefaceSync(context, request, results::add, Typeface.NORMAL, 1000);
        assertSame(results.get(0).typeface, cached);
        assertEquals(1, queries);
    }

    @Test
    public void missingProviderPackageGivesMinusOne() {
        List<FontLoader.FontResult> results = new ArrayList<>();
        // With no package behind the authority, the call returns null and reports status -1
        // through the callback.
        Typeface typeface = FontLoader.loadTypefaceSync(RuntimeEnvironment.getApplication(),
                request("no.such.authority", "no.such.package"), results::add, Typeface.NORMAL, -1);
        assertNull(typeface);
        assertEquals(-1, results.get(0).status);
    }
}
