/*
 * Starts the app once under Robolectric instead of testing it. The Runner keeps exactly one of the
 * two entry methods, depending on the machine, and sets up a class-loader detour while the sandbox
 * starts. launch then resolves the launcher activity from the manifest, drives it through setup,
 * and idles the main looper for up to 30 seconds until a shown RecyclerView has items. It reports
 * the visible texts and poster count from a finally block, so they print even when the wait
 * throws, and only then draws the decor view to a PNG.
 */
package app123456789999.com.example.adnanarmanfamiga.movieapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * The start (not a test: the default run skips it): mvn -B test -Dtest=AppStart
 * Starts the stand-in servers, launches the launcher activity of the manifest as Android does, runs the main
 * looper until its posters are there, prints the texts on screen and, where Robolectric's NATIVE graphics
 * exists (Linux x86_64, macOS, Windows), writes target/screens/&lt;Activity&gt;.png.
 */
@RunWith(AppStart.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** Runs startNative where the native graphics runtime exists, else start: one launch either way. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected List<FrameworkMethod> getChildren() {
            // The OS name is lowercased with Locale.ROOT, so the check does not depend on the
            // default locale's case rules.
            String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
            String arch = System.getProperty("os.arch");
            // Only Linux on an architecture other than amd64 or x86_64 counts as lacking native
            // graphics: Linux on aarch64 runs start, while Linux on amd64, macOS and Windows run
            // startNative.
            boolean nativeGraphics = !os.contains("linux") || arch.equals("amd64") || arch.equals("x86_64");
            List<FrameworkMethod> children = new ArrayList<>(super.getChildren());
            // The method that does not suit this machine is dropped, so one launch happens per
            // run.
            children.removeIf(m -> m.getName().equals(nativeGraphics ? "start" : "startNative"));
            return children;
        }

        /**
         * The native runtime copies its fonts from the class path folder fonts/, which the app's own package
         * fonts hides: while it loads, let a lookup under fonts/ find the folder inside a jar first.
         */
        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrapped) throws Throwable {
            // The current loader is saved here and restored in finally, so the detour lasts only
            // while the sandbox is being set up.
            Thread thread = Thread.currentThread();
            ClassLoader loader = thread.getContextClassLoader();
            thread.setContextClassLoader(new ClassLoader(loader) {
                @Override
                public URL getResource(String name) {
                    try {
                        // For names under fonts/, the first match served from a jar is returned.
                        // Any other name, a lookup error, or a search with no jar match falls
                        // through to the ordinary lookup.
                        for (URL url : name.startsWith("fonts/") ? Collections.list(getResources(name)) : List.<URL>of()) {
                            if (url.getProtocol().equals("jar")) return url;
                        }
                    } catch (IOException e) {
                        // the plain lookup below
                    }
                    return super.getResource(name);
                }
            });
            try {
                super.beforeTest(sandbox, method, bootstrapped);
            } finally {
                thread.setContextClassLoader(loader);
            }
        }
    }

    @Test
    public void start() throws Exception {
        launch(false);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startNative() throws Exception {
        launch(true);
    }

    private void launch(boolean screenshot) throws Exception {
        StandIns.start();
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher category, the same way a home screen finds the
        // activity to open.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so views are attached before
        // the looper is idled.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        try {
            // The wait gives up after 30,000 ms.
            Loopers.idleUntil(() -> hasPosters(root), 30_000);
        } finally {
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("=== " + cls.getSimpleName() + " on screen: " + texts
                    + (hasPosters(root) ? ", " + posterCount(root) + " posters" : ", no posters"));
        }
        if (screenshot) {
            writePng(root, new File("target/screens", cls.getSimpleName() + ".png"));
        }
    }

    private static boolean hasPosters(View root) {
        return posterCount(root) > 0;
    }

    /** Items shown by the first RecyclerView that shows any. */
    private static int posterCount(View v) {
        // A RecyclerView counts only while it is shown and has laid-out children; it then reports
        // the adapter's full item count, which can be more than the visible children.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 0) {
            return ((RecyclerView) v).getAdapter().getItemCount();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                int n = posterCount(((ViewGroup) v).getChildAt(i));
                // Depth-first search in child order: the first subtree with a nonzero count wins,
                // and later ones are not visited.
                if (n > 0) return n;
            }
        }
        return 0;
    }

    private static void collectTexts(View v, List<String> out) {
        // A hidden view and all of its descendants are skipped, because isShown also checks the
        // ancestors.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A picture is a bonus: a failure to draw is reported, not thrown. */
    private static void writePng(View root, File out) {
        try {
            // Throws when the root has zero width or height; the catch below reports that.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            // Creates target/screens if it is missing.
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("=== screen written to " + out.getAbsolutePath());
        } catch (Throwable t) {
            System.out.println("=== no screen picture: " + t);
        }
    }
}
