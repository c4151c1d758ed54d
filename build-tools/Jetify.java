// Build step: rewrites an AAR's classes.jar that was compiled against the old Android support
// library (android.support.*) to the AndroidX names, as the Android build's jetifier does.
// Used by build-res.sh (e.g. for SmartRefreshLayout's kernel, published against the support library).
// Usage: java -cp <asm>:<asm-commons> build-tools/Jetify.java in.jar out.jar
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * A single-pass jar rewriter: main walks the input jar entry by entry, rewrites each .class entry
 * through ASM using the prefix table below, and writes every entry, changed or not, to the output
 * jar under its original name and in its original order.
 */
public class Jetify {
    /**
     * Ordered pairs of old and new prefixes in JVM internal form (slashes, not dots); the first
     * matching row wins, so the specific ViewPager, Fragment, RecyclerView and design rows stay
     * correct only while nothing broader that also matches them sits above them. Example:
     * android/support/v4/view/ViewPager$OnPageChangeListener hits row two and becomes
     * androidx/viewpager/widget/ViewPager$OnPageChangeListener, while
     * android/support/v4/view/ViewCompat skips row two and becomes androidx/core/view/ViewCompat
     * via row three.
     */
    private static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] args) throws Exception {
        // ClassRemapper routes the class names it finds in supertypes, descriptors, signatures and
        // type references through map, so this single override drives the whole renaming.
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] mapping : MAP) {
                    if (name.startsWith(mapping[0])) {
                        // Only the prefix is swapped and the remainder kept, so
                        // android/support/annotation/NonNull becomes androidx/annotation/ followed
                        // by NonNull.
                        return mapping[1] + name.substring(mapping[0].length());
                    }
                }
                // Names that match no row, including the app's own classes and the platform's,
                // pass through unchanged.
                return name;
            }
        };
        // Expects the input jar as the first argument and the output path as the second;
        // try-with-resources closes both streams even when a class fails to parse.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // The bytes are read before the entry type is checked, so non-class entries such
                // as resources and the manifest are copied through verbatim.
                byte[] data = readAll(in);
                if (entry.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // Flags 0 means ASM recomputes neither max stack/locals nor stack map frames;
                    // renaming types leaves the code's shape unchanged, so the values carried over
                    // from the input remain valid, and no class loading is needed.
                    ClassWriter writer = new ClassWriter(0);
                    // Reader options 0 keep debug info and frames, so these reach the writer too,
                    // after their type names are remapped.
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                // A fresh entry carrying only the name is used, so ZipOutputStream records sizes
                // and CRC for the rewritten bytes rather than reusing those of the input entry.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    /**
     * Drains only the current entry, because ZipInputStream reports end of stream at the entry
     * boundary; the whole entry is held in memory.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toByteArray();
    }
}
