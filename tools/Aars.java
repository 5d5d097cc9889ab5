// Build step, run by maven-antrun as a single-file java program: unpacks the AAR dependencies
// (Maven puts none on a class path) and links the resources with Debian's aapt.
// Args: <target dir> <framework-res.apk> <app package>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Aars {
    /**
     * Main AARs give their jars to classes, their res to aar-res and their manifest packages;
     * test-only AARs give their jars to test-classes; one aapt run then writes R sources to
     * generated-sources/aapt and resources to aapt/resources.ap_.
     */
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path mainAars = target.resolve("aars/main"), testAars = target.resolve("aars/test");
        // Lets an AAR present in both scopes be unpacked once, as main.
        Set<String> mainNames = new HashSet<>();
        List<String> packages = new ArrayList<>();
        // Sorted by file name, so AARs not named in the order list keep alphabetical order.
        Map<String, Path> resDirs = new TreeMap<>();
        for (Path aar : list(mainAars)) {
            String name = aar.getFileName().toString();
            mainNames.add(name);
            // For lib.aar, res entries land in aar-res/lib/res, the folder checked next.
            String pkg = unpack(aar, target.resolve("classes"), target.resolve("aar-res/" + name.replace(".aar", "")));
            // null when the manifest has no package attribute.
            if (pkg != null) packages.add(pkg);
            Path res = target.resolve("aar-res/" + name.replace(".aar", "") + "/res");
            if (Files.isDirectory(res)) resDirs.put(name, res);
        }
        for (Path aar : list(testAars)) {
            if (!mainNames.contains(aar.getFileName().toString())) unpack(aar, target.resolve("test-classes"), null);
        }
        // Libraries that build on others come first, so that their values win.
        List<String> order = List.of("material", "appcompat", "biometric", "fragment", "activity");
        List<Path> sorted = new ArrayList<>();
        // Each prefix moves its entries, in name order, out of the map; with activity-a.aar,
        // appcompat-b.aar and core-c.aar, sorted becomes appcompat, activity, core. fragment- also
        // catches fragment-ktx.
        for (String prefix : order)
            resDirs.entrySet().removeIf(e -> { if (e.getKey().startsWith(prefix + "-")) { sorted.add(e.getValue()); return true; } return false; });
        sorted.addAll(resDirs.values());
        Path gen = target.resolve("generated-sources/aapt"), ap = target.resolve("aapt/resources.ap_");
        Files.createDirectories(gen);
        Files.createDirectories(ap.getParent());
        // The app package is not named as an extra package; app.floating always is.
        packages.remove(args[2]);
        packages.add("app.floating");
        // src/main/res is the first -S folder, so the app's resources win over every AAR's.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", args[1], "-S", "src/main/res"));
        for (Path p : sorted) { cmd.add("-S"); cmd.add(p.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", ap.toString(),
                "--extra-packages", packages.stream().distinct().collect(Collectors.joining(":"))));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero aapt exit fails the build step.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing scope folder yields no AARs, not an error.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            // Name order fixes which AAR's class file wins when two write the same path.
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** Extracts the AAR's jars into classes and, when resDir is given, its res folder; returns its package. */
    static String unpack(Path aar, Path classes, Path resDir) throws Exception {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unzip(in, classes); }
                } else if (n.equals("AndroidManifest.xml")) {
                    // The manifest is read as text; the first package attribute found is taken.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                    if (m.find()) pkg = m.group(1);
                } else if (resDir != null && n.startsWith("res/") && !e.isDirectory() && !newerThan29(n)) {
                    Path out = resDir.resolve(n);
                    Files.createDirectories(out.getParent());
                    if (n.endsWith(".xml")) Files.writeString(out, fix(read(zip, e), out));
                    else try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        return pkg;
    }

    static boolean newerThan29(String name) {
        Matcher m = Pattern.compile("-v(\\d+)/").matcher(name);
        // res/values-v31/values.xml gives 31 and is skipped; res/drawable-v21/a.xml is kept; a
        // folder with no -vN qualifier gives false.
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) { return new String(in.readAllBytes(), "UTF-8"); }
    }

    static void unzip(InputStream in, Path to) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            // Normalizing first makes entries such as ../a.class fail the startsWith test and be
            // skipped.
            Path out = to.resolve(e.getName()).normalize();
            if (!out.startsWith(to) || e.isDirectory()) continue;
            Files.createDirectories(out.getParent());
            // ZipInputStream ends at the entry boundary, so only the current entry is copied.
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites what aapt1 rejects in resources written for aapt2. */
    static String fix(String xml, Path file) throws IOException {
        // <id name="x"/> becomes <item type="id" name="x"/>; "@id/x" becomes "@+id/x".
        xml = xml.replaceAll("<id name=", "<item type=\"id\" name=");
        xml = xml.replaceAll("\"@id/", "\"@+id/");
        // A framework attribute inside a styleable is a reference, not a new declaration.
        xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
        // After these edits <attr name="android:x" format="string"/> and <attr name="android:x"/>
        // are identical, and dedupeStyleables keeps one.
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        xml = dedupeStyleables(xml);
        return xml.contains("<aapt:attr") ? extractInline(xml, file) : xml;
    }

    /** Moves each inline aapt:attr resource to a file of its own, referenced from the element that held it. */
    static String extractInline(String xml, Path file) throws IOException {
        try {
            javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            org.w3c.dom.Document doc = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(xml)));
            String base = file.getFileName().toString().replace(".xml", "");
            org.w3c.dom.NodeList attrs = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
            // The NodeList is live and shrinks with each removal, so walking from the end keeps
            // the remaining indices valid; n also names the files, so foo_inline_1 is written
            // before foo_inline_0.
            for (int n = attrs.getLength() - 1; n >= 0; n--) {
                org.w3c.dom.Element attr = (org.w3c.dom.Element) attrs.item(n);
                org.w3c.dom.Element inner = null;
                for (org.w3c.dom.Node c = attr.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c instanceof org.w3c.dom.Element) inner = (org.w3c.dom.Element) c;
                String name = attr.getAttribute("name");
                // android:animation gives animator, android:interpolator gives interpolator, and
                // anything else, such as android:drawable, gives drawable.
                String type = name.endsWith("animation") ? "animator" : name.endsWith("interpolator") ? "interpolator" : "drawable";
                String ref = base + "_inline_" + n;
                org.w3c.dom.Document part = f.newDocumentBuilder().newDocument();
                part.appendChild(part.importNode(inner, true));
                // The file goes to the unqualified folder: the first inline drawable of
                // res/drawable-v24/foo.xml becomes res/drawable/foo_inline_0.xml.
                Path out = file.getParent().resolveSibling(type).resolve(ref + ".xml");
                Files.createDirectories(out.getParent());
                Files.writeString(out, serialize(part));
                org.w3c.dom.Element parent = (org.w3c.dom.Element) attr.getParentNode();
                // A name such as android:drawable is set in the Android namespace to
                // @drawable/foo_inline_0.
                parent.setAttributeNS("http://schemas.android.com/apk/res/android", name, "@" + type + "/" + ref);
                parent.removeChild(attr);
            }
            return serialize(doc);
        } catch (Exception e) {
            // Any failure is rethrown with the file path as its message.
            throw new IOException(file.toString(), e);
        }
    }

    static String serialize(org.w3c.dom.Document doc) throws Exception {
        StringWriter w = new StringWriter();
        javax.xml.transform.TransformerFactory.newInstance().newTransformer()
                .transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(w));
        return w.toString();
    }

    static String dedupeStyleables(String xml) {
        // Each declare-styleable block is matched lazily and deduplicated on its own.
        Matcher m = Pattern.compile("<declare-styleable[^>]*>[\\s\\S]*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // Only self-closing attrs count, so ones with enum or flag children stay; a name
            // repeated in another styleable stays too.
            Matcher a = Pattern.compile("<attr name=\"([^\"]+)\"[^>]*/>").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(block);
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
