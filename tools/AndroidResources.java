/*
 * Build step, run by exec-maven-plugin in generate-sources after the AARs are copied to target/aar:
 * puts each AAR's classes on the class path (target/classes), links the app's and the libraries'
 * resources with Debian's aapt v1 into target/resources.ap_ and the R classes, and tells
 * Robolectric where the manifest and the resources are. aapt v1 links against API 29, so the
 * library resources it can't read are rewritten in their copy (see README).
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * main runs everything in one pass. It clears target/aar-res, then, for each AAR in name order,
 * unpacks its jars, copies its res entries and notes its package if it has a non-empty R.txt. Each
 * copied res folder goes through rewrite, which inlines macros, adjusts values files and hands the
 * other XML files to moveInlineResources, before it is added as another -S folder. aapt runs only
 * after every AAR is read, because its command line and the --extra-packages list must be
 * complete. The properties file is written only when aapt exits with 0.
 */
public class AndroidResources {
    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Group 1 is the macro name, group 2 its body, which may not contain '<'.
     */
    private static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * DOTALL lets a block span lines; the lazy body ends at the first closing tag; group 1 is the
     * attribute name after android:.
     */
    private static final Pattern INLINE = Pattern.compile("<aapt:attr name=\"android:(\\w+)\">(.*?)</aapt:attr>", Pattern.DOTALL);
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * The first -vNN/ in an entry path, e.g. res/values-night-v31/values.xml gives 31.
     */
    private static final Pattern VERSION = Pattern.compile("-v(\\d+)/");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path libraries = target.resolve("aar-res");
        // Files.copy below throws if a file is left from an earlier run, so the old copies go
        // first; target/classes is not cleared, because Files.write overwrites.
        deleteTree(libraries);
        Files.createDirectories(classes);
        // aapt v1 gives the leftmost -S folder precedence, so the app's res, added first, wins
        // over every library.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-S", base.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> files = Files.list(target.resolve("aar"))) {
            // Sorting fixes the order of the library -S folders, and so which library wins a
            // resource both define.
            aars = files.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // e.g. target/aar/foo-1.0.aar is copied to target/aar-res/foo-1.0/res.
            Path res = libraries.resolve(aar.getFileName().toString().replace(".aar", "")).resolve("res");
            boolean symbols = false;
            // Stays empty when the AAR has no manifest, so PACKAGE finds nothing and the library
            // is left out of --extra-packages.
            String manifest = "";
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry entry : zip.stream().toList()) {
                    String name = entry.getName();
                    // Only jars directly under libs/ match; deeper paths fail [^/]+.
                    if (name.equals("classes.jar") || name.matches("libs/[^/]+\\.jar")) {
                        unpackJar(zip.getInputStream(entry), classes);
                    } else if (name.startsWith("res/") && !entry.isDirectory() && !newerThanApi30(name)) {
                        // substring(4) strips "res/", keeping the qualified folder, e.g.
                        // drawable-v24/x.xml.
                        Path out = res.resolve(name.substring(4));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(entry)) {
                            Files.copy(in, out);
                        }
                    } else if (name.equals("R.txt")) {
                        // An empty R.txt, or one whose size the zip leaves unknown (-1), keeps the
                        // library out of --extra-packages.
                        symbols = entry.getSize() > 0;
                    } else if (name.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            }
            // An AAR with no res, or only -v31+ folders, gets no folder and no -S.
            if (Files.isDirectory(res)) {
                rewrite(res);
                command.add("-S");
                command.add(res.toString());
            }
            Matcher pkg = PACKAGE.matcher(manifest);
            if (symbols && pkg.find()) {
                packages.add(pkg.group(1));
            }
        }
        Path generated = target.resolve("generated-sources/r");
        Files.createDirectories(generated);
        // --extra-packages, joined with ':', has aapt write an R class for each library package
        // too; --output-text-symbols puts the merged R.txt in target.
        command.addAll(List.of("-J", generated.toString(), "--extra-packages", String.join(":", packages),
                "--output-text-symbols", target.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's messages to the build output; waitFor blocks until aapt ends.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // Written under test-classes so it is on the test class path at that resource path; the
        // app's own manifest is given as the merged one.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.renviza.birday\n");
    }

    // Folders qualified -v31 and higher hold resources of APIs that aapt's framework doesn't know.
    private static boolean newerThanApi30(String name) {
        Matcher version = VERSION.matcher(name);
        // e.g. res/drawable-v31/a.xml gives true, res/values-v21/b.xml and res/layout/c.xml give
        // false.
        return version.find() && Integer.parseInt(version.group(1)) > 30;
    }

    private static void unpackJar(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
            // Only .class files are kept; when two jars hold the same class, the one unpacked
            // later overwrites it.
            if (entry.isDirectory() || !entry.getName().endsWith(".class") || entry.getName().contains("module-info")) {
                continue;
            }
            Path out = classes.resolve(entry.getName());
            Files.createDirectories(out.getParent());
            Files.write(out, in.readAllBytes());
        }
    }

    private static void rewrite(Path res) throws IOException {
        List<Path> files;
        // The first pass gathers macros from every file of this library, so a macro defined in one
        // file can be used in another; macros never cross libraries.
        try (Stream<Path> walk = Files.walk(res)) {
            files = walk.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        Map<String, String> macros = new HashMap<>();
        for (Path file : files) {
            Matcher macro = MACRO.matcher(Files.readString(file));
            while (macro.find()) {
                // A name defined twice keeps its later body, trimmed.
                macros.put(macro.group(1), macro.group(2).trim());
            }
        }
        for (Path file : files) {
            String text = Files.readString(file);
            String original = text;
            // Definitions are removed, since aapt v1 doesn't know <macro>.
            text = MACRO.matcher(text).replaceAll("");
            for (Map.Entry<String, String> macro : macros.entrySet()) {
                // Only references ending an attribute value (") or element text (<) are replaced,
                // e.g. @macro/m" becomes value"; other uses stay.
                text = text.replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"")
                        .replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<");
            }
            if (file.getParent().getFileName().toString().startsWith("values")) {
                // <id/> becomes an id item, a percentage dimen such as 50% a fraction item,
                // redeclared android: attributes lose their format, and lStar, which the API 29
                // framework lacks, is declared under its own name as a float.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([\\d.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
                        .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                        .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            } else {
                // "@+id/ creates an id that no values file declares.
                text = text.replace("\"@id/", "\"@+id/");
                text = moveInlineResources(file, text);
            }
            // Files with no change are not written again.
            if (!text.equals(original)) {
                Files.writeString(file, text);
            }
        }
    }

    // Each <aapt:attr> block becomes a file of its own, and its parent element points at it.
    private static String moveInlineResources(Path file, String text) throws IOException {
        Matcher inline = INLINE.matcher(text);
        int count = 0;
        while (inline.find()) {
            // The animation attribute goes to animator, every other to drawable; both sit in the
            // unqualified folder beside this file's folder.
            String folder = inline.group(1).equals("animation") ? "animator" : "drawable";
            // e.g. avd_x.xml yields avd_x_inline_0.xml, avd_x_inline_1.xml, counted per file.
            String name = file.getFileName().toString().replace(".xml", "") + "_inline_" + count++;
            Path out = file.getParent().getParent().resolve(folder).resolve(name + ".xml");
            Files.createDirectories(out.getParent());
            Files.writeString(out, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                    + inline.group(2).trim().replaceFirst("^<(\\S+)", "<$1 xmlns:android=\"http://schemas.android.com/apk/res/android\""));
            // The '>' just before the block is taken as the end of the parent's start tag; the new
            // attribute goes in front of it, and the block is cut out.
            int parentEnd = text.lastIndexOf('>', inline.start());
            text = text.substring(0, parentEnd) + " android:" + inline.group(1) + "=\"@" + folder + "/" + name + "\""
                    + text.substring(parentEnd, inline.start()) + text.substring(inline.end());
            // The text has changed, so matching restarts from its beginning; the block just moved
            // is gone, so the loop ends when none remain.
            inline = INLINE.matcher(text);
        }
        return text;
    }

    private static void deleteTree(Path root) throws IOException {
        if (Files.exists(root)) {
            try (Stream<Path> walk = Files.walk(root)) {
                // Reverse order puts every path ahead of its parent folder, so folders are empty
                // when deleted; a missing root is left alone.
                for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(p);
                }
            }
        }
    }
}
