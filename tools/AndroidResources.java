/*
 * Turns the Maven-listed AARs and the tracked R sources into aapt inputs, then checks aapt's
 * output against them. main unpacks the AARs, gathers the pinned numbers with readR into one
 * type-to-name-to-value map, and writes them as public.xml and ids.xml. It then picks library
 * packages by scanning their classes.jar with usesR, runs aapt, mirrors the R sources aapt wrote
 * into generated-sources, and compares R.txt with the same pin map. Every error goes through fail,
 * which ends the JVM with status 1 instead of throwing. Files are written through writeIfChanged,
 * so unchanged output keeps its timestamp.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's resource step (run by exec-maven-plugin in generate-sources):
 * unpacks the AARs Maven lists, pins every resource number of the tracked R files, runs Debian's aapt
 * into target/resources.ap_, writes R classes for the library packages whose classes use one, and checks
 * that each tracked R field names a resource with exactly its number.
 * Arguments: project dir, target dir, app package, tracked R sources (relative to the project dir).
 * System properties: aapt, framework.res (tool paths), pins.skip (R types left unpinned, comma separated).
 */
public class AndroidResources {
	/**
	 * Group 1 catches an optional R$ prefix and group 2 the class name, so both a nested "public
	 * static final class string {" and a flattened "R$string" give type "string". The top-level
	 * "public final class R {" also matches, but readR ignores it.
	 */
	static final Pattern CLASS = Pattern.compile("^\\s*public\\s+(?:static\\s+)?final\\s+class\\s+(R\\$)?(\\w+)\\s*\\{");
	/**
	 * Only single int fields match. Lines like "public static final int[] Foo = {" fail at
	 * "int[]", so styleable arrays are never pinned.
	 */
	static final Pattern FIELD = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");

	public static void main(String[] args) throws Exception {
		Path project = Paths.get(args[0]), target = Paths.get(args[1]);
		String pkg = args[2];
		String aapt = System.getProperty("aapt", "/usr/bin/aapt");
		String frameworkRes = System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk");
		if (!Files.isExecutable(Paths.get(aapt)) || !Files.exists(Paths.get(frameworkRes)))
			fail("aapt or framework-res.apk missing: apt-get install -y aapt android-framework-res");
		// A comma-separated list of types, for example -Dpins.skip=styleable,attr. Fields of those
		// types are left out of readR, so they are neither pinned in public.xml nor checked
		// against R.txt.
		Set<String> skip = new HashSet<>(Arrays.asList(System.getProperty("pins.skip", "").split(",")));

		List<Path> resDirs = new ArrayList<>();
		// Only the main AARs add resource dirs. The test AARs are unpacked for their classes
		// alone, into test-classes, with a list that is thrown away.
		unpack(target, "aars.txt", target.resolve("aar"), target.resolve("classes"), resDirs);
		unpack(target, "aars-test.txt", target.resolve("aar-test"), target.resolve("test-classes"), new ArrayList<>());

		// type -> name -> value, from the tracked R files
		Map<String, Map<String, Integer>> pins = new TreeMap<>();
		// Every argument from index 3 on is a tracked R file. They all fill one map, so readR also
		// catches a name given two values in two different files.
		for (int i = 3; i < args.length; i++) readR(project.resolve(args[i]), pins, skip);
		StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		// pins and its inner maps are TreeMaps, so entries come out sorted. For the same R files,
		// public.xml comes out identical and writeIfChanged leaves it alone.
		for (Map.Entry<String, Map<String, Integer>> t : pins.entrySet())
			for (Map.Entry<String, Integer> f : t.getValue().entrySet()) {
				// %08x pads to eight hex digits. For example, the value 2131230720 is written as
				// id="0x7f080000".
				pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t.getKey(), f.getKey(), f.getValue()));
				// Pinned ids also get an item in ids.xml, so each public id entry has a defined
				// resource. aapt rejects a public entry whose resource is not defined.
				if (t.getKey().equals("id")) ids.append("  <item type=\"id\" name=\"").append(f.getKey()).append("\"/>\n");
			}
		Path pinDir = target.resolve("generated-res/pins/values");
		Files.createDirectories(pinDir);
		// This file goes into generated-res/pins, which the aapt command below takes as one of its
		// -S dirs.
		writeIfChanged(pinDir.resolve("public.xml"), pub.append("</resources>\n").toString());
		writeIfChanged(pinDir.resolve("ids.xml"), ids.append("</resources>\n").toString());

		// library packages whose classes refer to their R
		List<String> libPackages = new ArrayList<>();
		for (Path aar : listDirs(target.resolve("aar"))) {
			Path manifest = aar.resolve("AndroidManifest.xml");
			Path jar = aar.resolve("classes.jar");
			if (!Files.exists(manifest) || !Files.exists(jar)) continue;
			// Only the first package attribute in the manifest counts.
			Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
			if (!m.find()) continue;
			String lib = m.group(1);
			// The app package is excluded, and each library package is kept once. A library counts
			// only if some class in its jar contains the text of its R$ prefix. For example,
			// package a.b gives the prefix "a/b/R$".
			if (!lib.equals(pkg) && !libPackages.contains(lib) && usesR(jar, lib.replace('.', '/') + "/R$")) libPackages.add(lib);
		}

		Path rOut = target.resolve("aapt/r");
		// rOut is emptied first, so R sources from an earlier run with other packages cannot reach
		// the copy step below.
		deleteTree(rOut);
		Files.createDirectories(rOut);
		// With -m, aapt creates package dirs under -J. --output-text-symbols writes the R.txt read
		// at the end. --auto-add-overlay lets the extra -S dirs add new resources, not only
		// override existing ones.
		List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
				"-M", project.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
				"-F", target.resolve("resources.ap_").toString(), "-J", rOut.toString(),
				"--output-text-symbols", target.resolve("aapt").toString(),
				"-S", project.resolve("src/main/res").toString(), "-S", target.resolve("generated-res/pins").toString()));
		for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
		if (Files.isDirectory(project.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(project.resolve("src/main/assets").toString()); }
		if (!libPackages.isEmpty()) {
			// aapt writes R under the first library package. --extra-packages, joined with ':',
			// asks for the same R under each other package.
			cmd.add("--custom-package"); cmd.add(libPackages.get(0));
			if (libPackages.size() > 1) { cmd.add("--extra-packages"); cmd.add(String.join(":", libPackages.subList(1, libPackages.size()))); }
		}
		Process p = new ProcessBuilder(cmd).inheritIO().start();
		// inheritIO sends aapt's output to this process's console. Any nonzero exit status stops
		// the step.
		if (p.waitFor() != 0) fail("aapt failed");

		// sync the library R classes into the generated source root
		Path gen = target.resolve("generated-sources/aapt");
		Set<Path> keep = new HashSet<>();
		try (Stream<Path> s = Files.walk(rOut)) {
			for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
				// relativize keeps the package path. For example, aapt/r/a/b/R.java is copied to
				// generated-sources/aapt/a/b/R.java.
				Path dest = gen.resolve(rOut.relativize(f).toString());
				Files.createDirectories(dest.getParent());
				writeIfChanged(dest, Files.readString(f));
				keep.add(dest);
			}
		}
		if (Files.isDirectory(gen)) try (Stream<Path> s = Files.walk(gen)) {
			// Any file under gen that was not just copied is left over from an earlier run and is
			// deleted. Empty directories stay.
			for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(f)) Files.delete(f);
		}

		// check every tracked field against aapt's symbols
		Map<String, Integer> symbols = new HashMap<>();
		// Lines look like "int string app_name 0x7f0b0000", which gives the key "string/app_name".
		// "int[] styleable ..." lines fail the w[0] test, and Integer.decode reads both hex and
		// decimal.
		for (String line : Files.readAllLines(target.resolve("aapt/R.txt"))) {
			String[] w = line.split(" ");
			if (w.length == 4 && w[0].equals("int")) symbols.put(w[1] + "/" + w[2], Integer.decode(w[3]));
		}
		List<String> bad = new ArrayList<>();
		for (Map.Entry<String, Map<String, Integer>> t : pins.entrySet())
			for (Map.Entry<String, Integer> f : t.getValue().entrySet()) {
				Integer got = symbols.get(t.getKey() + "/" + f.getKey());
				// got is null for a name aapt did not produce. equals then gives false, so that
				// name is reported as "missing".
				if (!f.getValue().equals(got))
					bad.add(String.format("R.%s.%s = 0x%08x, resource %s", t.getKey(), f.getKey(), f.getValue(),
							got == null ? "missing" : String.format("0x%08x", got)));
			}
		// All mismatches are collected before failing, so one run lists every bad field.
		if (!bad.isEmpty()) fail("tracked R fields without their resource:\n  " + String.join("\n  ", bad));
	}

	/**
	 * The list file holds AAR paths joined by the platform path separator. Each AAR is unpacked
	 * into a dir named by its position, so the third entry foo.aar goes to 02-foo. listDirs then
	 * sorts these dirs in list order, and equal file names cannot collide.
	 */
	static void unpack(Path target, String list, Path into, Path classes, List<Path> resDirs) throws IOException {
		Path listFile = target.resolve(list);
		// A missing list file means nothing to unpack, and resDirs is left unchanged.
		if (!Files.exists(listFile)) return;
		String content = Files.readString(listFile).trim();
		// An empty list gives no AARs, yet the empty content is still written as the stamp below.
		List<String> aars = content.isEmpty() ? List.of() : Arrays.asList(content.split(File.pathSeparator));
		Path stamp = into.resolve(".stamp");
		// fresh is true only when the stamp matches the current list and the classes dir still
		// exists. Resource dirs are collected in both cases.
		boolean fresh = Files.exists(stamp) && Files.readString(stamp).equals(content) && Files.isDirectory(classes);
		for (int i = 0; i < aars.size(); i++) {
			String name = Paths.get(aars.get(i)).getFileName().toString().replaceAll("\\.aar$", "");
			Path dir = into.resolve(String.format("%02d-%s", i, name));
			if (!fresh) {
				// The dir is cleared before unzipping, so files left by an earlier unpack of a
				// different AAR in this slot do not linger.
				deleteTree(dir);
				unzip(Paths.get(aars.get(i)), dir);
				Files.createDirectories(classes);
				List<Path> jars = new ArrayList<>();
				if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
				if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
					s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
				}
				// Every jar goes into the same classes dir. With REPLACE_EXISTING in unzip, a
				// later jar's entry overwrites an earlier one of the same name.
				for (Path jar : jars) unzip(jar, classes);
			}
			Path res = dir.resolve("res");
			// A res dir with no regular files in its tree is not passed to aapt.
			if (Files.isDirectory(res) && !isEmpty(res)) resDirs.add(res);
		}
		// The stamp is written only after every AAR is unpacked. An exception earlier leaves the
		// old or no stamp, so the next run unpacks again.
		if (!fresh) { Files.createDirectories(into); Files.writeString(stamp, content); }
	}

	static void readR(Path file, Map<String, Map<String, Integer>> pins, Set<String> skip) throws IOException {
		String type = null;
		for (String line : Files.readAllLines(file)) {
			Matcher c = CLASS.matcher(line);
			// type changes only on a nested or R$-prefixed class header. Fields before the first
			// such header are skipped because type is still null.
			if (c.find() && (c.group(1) != null || !c.group(2).equals("R"))) type = c.group(2);
			Matcher f = FIELD.matcher(line);
			if (f.find() && type != null && !skip.contains(type)) {
				// Long.decode accepts values such as 0x80000000, which Integer.decode rejects. The
				// cast then wraps that value to -2147483648.
				int value = (int) Long.decode(f.group(2)).longValue();
				Map<String, Integer> names = pins.computeIfAbsent(type, k -> new TreeMap<>());
				Integer old = names.put(f.group(1), value);
				// old is unboxed for the != here, so values are compared as numbers. The same name
				// with the same value in two files is accepted.
				if (old != null && old != value) fail("R." + type + "." + f.group(1) + " has two values");
			}
		}
		// This runs over the whole map after each file, so two names of one type sharing a value
		// are caught even when they come from different files.
		for (Map.Entry<String, Map<String, Integer>> t : pins.entrySet()) {
			Map<Integer, String> seen = new HashMap<>();
			for (Map.Entry<String, Integer> f : t.getValue().entrySet()) {
				String other = seen.put(f.getValue(), f.getKey());
				if (other != null) fail("R." + t.getKey() + "." + other + " and ." + f.getKey() + " share one value");
			}
		}
	}

	/**
	 * Class names appear in a class file's constant pool as slash-separated text. So any reference
	 * to the package's R$ inner classes, such as a/b/R$string, contains the prefix. The raw bytes
	 * of each .class entry are searched, and the first hit returns true.
	 */
	static boolean usesR(Path jar, String prefix) throws IOException {
		byte[] needle = prefix.getBytes(StandardCharsets.UTF_8);
		try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
			for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
				if (!e.getName().endsWith(".class")) continue;
				byte[] b = in.readAllBytes();
				outer:
				for (int i = 0; i + needle.length <= b.length; i++) {
					// On a mismatch, the labelled continue moves on to the next start offset.
					for (int j = 0; j < needle.length; j++) if (b[i + j] != needle[j]) continue outer;
					return true;
				}
			}
		}
		return false;
	}

	static void unzip(Path zip, Path dest) throws IOException {
		try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
			for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
				Path out = dest.resolve(e.getName()).normalize();
				// An entry whose normalized path falls outside dest, such as ../x, is skipped.
				if (!out.startsWith(dest)) continue;
				if (e.isDirectory()) { Files.createDirectories(out); continue; }
				// When the target dir's name ends in "classes", as classes and test-classes do,
				// jar META-INF entries are not written there.
				if (dest.getFileName().toString().endsWith("classes") && e.getName().startsWith("META-INF/")) continue;
				Files.createDirectories(out.getParent());
				Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	static List<Path> listDirs(Path dir) throws IOException {
		if (!Files.isDirectory(dir)) return List.of();
		// Sorting by name keeps unpack's numbered order, so libPackages.get(0) in main comes from
		// the earliest listed AAR that uses its R.
		try (Stream<Path> s = Files.list(dir)) { return s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
	}

	static boolean isEmpty(Path dir) throws IOException {
		// Also true for a tree that holds only directories.
		try (Stream<Path> s = Files.walk(dir)) { return s.noneMatch(Files::isRegularFile); }
	}

	static void writeIfChanged(Path file, String content) throws IOException {
		// An unchanged file is not rewritten, so its modification time stays as it was.
		if (Files.exists(file) && Files.readString(file).equals(content)) return;
		Files.writeString(file, content);
	}

	static void deleteTree(Path dir) throws IOException {
		if (!Files.exists(dir)) return;
		try (Stream<Path> s = Files.walk(dir)) {
			// Reverse order puts children before their parents, for example a/b/c before a/b, so
			// each directory is already empty when it is deleted.
			for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
		}
	}

	static void fail(String message) {
		System.err.println("AndroidResources: " + message);
		// System.exit does not return, so no code after a fail call runs.
		System.exit(1);
	}
}
