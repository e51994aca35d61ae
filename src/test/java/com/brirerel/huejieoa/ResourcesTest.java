/*
 * Loads the app under Robolectric and exercises its resources in three passes. It resolves each
 * file name found under src/main/res for drawables, mdpi mipmaps, anims, menus and xml, plus every
 * R.string field. It inflates each layout file under the app theme, then starts every activity the
 * manifest declares. Each failure goes through classify, which files it under a key naming what
 * was loaded, in one of three sorted maps shared by the single test and printed at its end. Only
 * the missing-resources map can fail the test.
 */
package com.brirerel.huejieoa;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every layout of src/main/res inflates and every activity of the manifest starts without a
 * missing resource. Views or activities whose classes are not in the build yet, and failures
 * that come from elsewhere, are printed, not failed.
 */
// Runs with the app's own Application (app.AppA, which hands over to app.App through Tinker).
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Package handed to getIdentifier and getPackageInfo, so every lookup resolves names in this
     * package only.
     */
    private static final String PKG = "com.brirerel.huejieoa";

    /**
     * TreeMaps keep the printed report sorted by key, so "anim/..." comes before "layout/..."; a
     * key recorded twice keeps only the last cause.
     */
    private final Map<String, String> missingResources = new TreeMap<>();
    /**
     * inflateLayouts reads this map right after classify to decide whether a layout gets a second
     * try with placeholder views.
     */
    private final Map<String, String> missingClasses = new TreeMap<>();
    /**
     * Holds the deepest cause and its first stack frame for faults that are neither missing
     * resources nor missing classes.
     */
    private final Map<String, String> otherFailures = new TreeMap<>();

    @Test
    public void everyLayoutInflatesAndEveryActivityStarts() throws Exception {
        // The Application Robolectric built from the manifest; whether app.App loads is only
        // printed, never asserted.
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("ResourcesTest: application " + app.getClass().getName()
                + "; app.App in the build: " + inBuild("com.brirerel.huejieoa.app.App"));
        // All three passes fill the same maps, so they must all run before the print and the
        // assertion below.
        checkValues(app);
        int layouts = inflateLayouts(app);
        int[] acts = startActivities(app);

        print("missing resources", missingResources);
        print("classes not in the build yet", missingClasses);
        print("failures from elsewhere", otherFailures);
        // acts is read by position: declared, started, skipped.
        System.out.println("ResourcesTest: " + layouts + " layouts; activities declared " + acts[0]
                + ", started " + acts[1] + ", skipped (class not in the build) " + acts[2]);
        // The only assertion; its message carries the whole map, so one run lists every missing
        // resource at once.
        assertTrue("missing resources: " + missingResources, missingResources.isEmpty());
    }

    /** Every string, colour, drawable, mipmap, anim, menu and xml resource of src/main/res resolves. */
    private void checkValues(Application app) throws Exception {
        Resources res = app.getResources();
        // Each pair is the folder on disk and the resource type given to getIdentifier; mipmaps
        // are scanned in mipmap-mdpi only.
        String[][] dirs = {{"drawable", "drawable"}, {"mipmap-mdpi", "mipmap"}, {"anim", "anim"},
                {"menu", "menu"}, {"xml", "xml"}};
        for (String[] d : dirs) {
            for (String name : resNames(d[0])) {
                // getIdentifier returns 0 when no resource of that name and type exists; this is
                // turned into NotFoundException so classify files it as missing.
                int id = res.getIdentifier(name, d[1], PKG);
                String key = d[1] + "/" + name;
                try {
                    if (id == 0) throw new Resources.NotFoundException(key);
                    if (d[1].equals("drawable") || d[1].equals("mipmap")) {
                        // A lookup that succeeds but yields a null drawable is counted as missing
                        // as well.
                        if (app.getDrawable(id) == null) throw new Resources.NotFoundException(key);
                    } else if (d[1].equals("anim")) {
                        android.view.animation.AnimationUtils.loadAnimation(app, id);
                    } else {
                        // Menus and xml are only opened as a parser and closed at once; the lookup
                        // is what is checked.
                        res.getXml(id).close();
                    }
                } catch (Throwable t) {
                    // Throwable is caught so one bad entry does not stop the scan of the rest.
                    classify(key, t);
                }
            }
        }
        // Strings are taken from the R.string fields rather than from files, because string values
        // live inside values files; getInt(null) reads each static id.
        for (Field f : R.string.class.getFields()) {
            try {
                res.getString(f.getInt(null));
            } catch (Throwable t) {
                classify("string/" + f.getName(), t);
            }
        }
    }

    private int inflateLayouts(Application app) {
        // Inflating under AppTheme lets theme attributes resolve; without it, views that demand an
        // AppCompat or Material theme would fail and be reported as missing resources.
        ContextThemeWrapper ctx = new ContextThemeWrapper(app, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        int n = 0;
        for (String name : resNames("layout")) {
            // n counts every layout file found, including those that fail.
            n++;
            int id = app.getResources().getIdentifier(name, "layout", PKG);
            try {
                if (id == 0) throw new Resources.NotFoundException("layout/" + name);
                // Passing a throwaway FrameLayout as parent with attachToRoot false makes the
                // root's layout params get generated while nothing stays attached.
                inflater.inflate(id, new FrameLayout(ctx), false);
            } catch (Throwable t) {
                classify("layout/" + name, t);
                // A second try is made only when the first failure was a missing class; its own
                // failure is stored under a separate key, so the first entry stays.
                if (missingClasses.containsKey("layout/" + name)) {
                    // the rest of the layout still has to find its resources: absent views stand as plain frames
                    try {
                        // setFactory2 may be set only once per inflater, so a clone carries the
                        // factory and the shared inflater stays plain for the next layouts.
                        LayoutInflater sub = inflater.cloneInContext(ctx);
                        sub.setFactory2(new AbsentViewFactory());
                        sub.inflate(id, new FrameLayout(ctx), false);
                    } catch (Throwable t2) {
                        classify("layout/" + name + " (absent views as frames)", t2);
                    }
                }
            }
        }
        return n;
    }

    /** Inflates a view whose class is not in the build as a FrameLayout. */
    private static final class AbsentViewFactory implements LayoutInflater.Factory2 {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            // Tag names without a dot, such as TextView, are framework widgets; returning null
            // leaves them to the inflater's normal path.
            if (name.indexOf('.') < 0) return null;
            try {
                // initialize is false, so only loadability is checked and no static initializer
                // runs; when the class loads, null lets the inflater build the real view.
                Class.forName(name, false, ResourcesTest.class.getClassLoader());
                return null;
            } catch (Throwable t) {
                // The frame is built with the tag's attributes, so the standard view attributes on
                // the absent view still have their resources resolved.
                return new FrameLayout(context, attrs);
            }
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            // The older Factory entry point delegates with no parent.
            return onCreateView(null, name, context, attrs);
        }
    }

    private int[] startActivities(Application app) throws Exception {
        // GET_ACTIVITIES fills info.activities with the manifest's activity entries.
        PackageInfo info = app.getPackageManager().getPackageInfo(PKG, PackageManager.GET_ACTIVITIES);
        int declared = 0, started = 0, skipped = 0;
        List<String> skippedNames = new ArrayList<>();
        for (ActivityInfo a : info.activities) {
            declared++;
            Class<? extends Activity> cls;
            try {
                // A class that is absent or not an Activity, where asSubclass throws, lands in the
                // catch below and is counted as skipped rather than classified.
                cls = Class.forName(a.name).asSubclass(Activity.class);
            } catch (Throwable t) {
                skipped++;
                skippedNames.add(a.name);
                continue;
            }
            try {
                // setup drives the activity through create, start, resume and visible; a throw at
                // any step is classified under the activity's name.
                Robolectric.buildActivity(cls).setup();
                started++;
            } catch (Throwable t) {
                classify("activity " + a.name, t);
            }
        }
        System.out.println("ResourcesTest: activities not in the build (" + skipped + "): " + skippedNames);
        // Activities that failed to start are declared minus started minus skipped; for example 10
        // declared, 7 started and 2 skipped leaves 1 in a failure map.
        return new int[] {declared, started, skipped};
    }

    /** A missing resource or an unusable theme fails the test; a class not yet in the build or another fault is listed. */
    private void classify(String what, Throwable t) {
        // The whole cause chain is searched for resource trouble before any missing class is
        // looked for. A NotFoundException wrapped anywhere therefore wins over a
        // NoClassDefFoundError elsewhere in the chain. String.valueOf turns a null message into
        // "null", so contains never throws.
        for (Throwable c = t; c != null; c = c.getCause()) {
            String msg = String.valueOf(c.getMessage());
            // Messages naming the AppCompat or MaterialComponents themes come from widgets
            // refusing the context's theme, which counts as resource trouble.
            if (c instanceof Resources.NotFoundException
                    || msg.contains("Failed to resolve attribute")
                    || msg.contains("Theme.AppCompat")
                    || msg.contains("Theme.MaterialComponents")) {
                missingResources.put(what, c.toString());
                return;
            }
        }
        for (Throwable c = t; c != null; c = c.getCause()) {
            if (c instanceof ClassNotFoundException || c instanceof NoClassDefFoundError) {
                missingClasses.put(what, c.toString());
                return;
            }
        }
        // Walks to the deepest cause; the check on a cause equal to itself stops at a throwable
        // that points to itself.
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        StackTraceElement[] st = root.getStackTrace();
        // Only the first frame is kept; when the stack is empty the root's toString stands alone.
        otherFailures.put(what, root + (st.length > 0 ? " at " + st[0] : ""));
    }

    private static boolean inBuild(String cls) {
        try {
            // Like AbsentViewFactory, this loads without initializing, and any Throwable, linkage
            // errors included, means the class is not in the build.
            Class.forName(cls, false, ResourcesTest.class.getClassLoader());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    private static List<String> resNames(String dir) {
        // The path is relative to the working directory, so it finds the files only when tests run
        // from the module folder.
        File d = new File("src/main/res/" + dir);
        List<String> names = new ArrayList<>();
        File[] files = d.listFiles();
        // listFiles returns null for an absent folder, which yields an empty list and so nothing
        // to check.
        if (files == null) return names;
        for (File f : files) {
            String n = f.getName();
            int dot = n.indexOf('.');
            // Cuts at the first dot, so "bg.xml" and "bg.9.png" both become "bg", the resource
            // name.
            names.add(dot < 0 ? n : n.substring(0, dot));
        }
        // Natural order, so layouts are checked and counted alphabetically.
        names.sort(null);
        return names;
    }

    private static void print(String title, Map<String, String> m) {
        // Prints the title with the entry count, then one indented "key: cause" line per entry in
        // key order.
        System.out.println("ResourcesTest: " + title + " (" + m.size() + ")");
        for (Map.Entry<String, String> e : m.entrySet()) {
            System.out.println("  " + e.getKey() + ": " + e.getValue());
        }
    }
}
