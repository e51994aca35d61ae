#!/usr/bin/env python3
"""Works out kept-out.txt: the source files that do not compile yet.

Compiles src/main/java and stubs/ (Kotlin with kotlinc, then Java with javac, as the Maven build
does) with the generated R classes, drops every file that has an error, and repeats until what is
left compiles. Run after `mvn -o generate-sources` (it uses target/cp.txt, made here if missing).
Paths are relative to the repository root. BUILDDIR=<folder> uses another build folder.
  tools/kept-out.py [--out FILE]   work the list out from scratch (into kept-out.txt or FILE)
  tools/kept-out.py --show F...    print the errors of the given source files, the rest of
                                   kept-out.txt left out
"""
import fcntl, os, re, subprocess, sys, shutil, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
B = os.environ.get("BUILDDIR", os.path.join(ROOT, "target"))
SRC = "src/main/java"
M2 = os.path.expanduser("~/.m2/repository")


def classpath():
    cpf = os.path.join(B, "cp.txt")
    if not os.path.exists(cpf):
        subprocess.run(["mvn", "-q", "-o", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + cpf], check=True)
    return open(cpf).read().strip() + ":" + os.path.join(B, "classes")


def kotlinc_cp():
    jars = ["org/jetbrains/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar",
            "org/jetbrains/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar",
            "org/jetbrains/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar",
            "org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar",
            "org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar",
            "org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar",
            "org/jetbrains/annotations/13.0/annotations-13.0.jar"]
    return ":".join(os.path.join(M2, j) for j in jars)


def files(root, exts):
    out = []
    for dp, _, fs in os.walk(root):
        out += [os.path.join(dp, f) for f in fs if f.endswith(exts)]
    return sorted(out)


def run(cmd, argfile_items, work):
    af = os.path.join(work, "args.txt")
    with open(af, "w") as f:
        f.write("\n".join('"%s"' % a for a in argfile_items))
    p = subprocess.run(cmd + ["@" + af], capture_output=True, text=True)
    return p.stdout + p.stderr


ERR = re.compile(r"^([^:\s]+\.(?:java|kt)):\d+(?::\d+)?: error: (.*)$", re.M)


def slot():
    """At most three compiles at once on this machine (each takes a few GB)."""
    while True:
        for i in range(3):
            f = open("/tmp/kept-out-slot%d" % i, "w")
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(2)


def compile_all(excluded, work, cp):
    lock = slot()
    try:
        return compile_locked(excluded, work, cp)
    finally:
        lock.close()


def compile_locked(excluded, work, cp):
    srcs = [f for f in files(SRC, (".java", ".kt")) + files("stubs", (".java", ".kt")) if f not in excluded]
    extra = files(os.path.join(B, "generated-sources/r"), (".java",))
    kts = [os.path.abspath(f) for f in srcs + extra if f.endswith(".kt")]
    javas = [os.path.abspath(f) for f in srcs + extra if f.endswith(".java")]
    ko = os.path.join(work, "kotlin"); jo = os.path.join(work, "java")
    for d in (ko, jo):
        shutil.rmtree(d, ignore_errors=True); os.makedirs(d)
    out = ""
    if kts:
        out = run(["java", "-Xmx3g", "-cp", kotlinc_cp(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler"],
                  ["-no-stdlib", "-no-reflect", "-jvm-target", "17", "-nowarn",
                   "-Xnullability-annotations=@android.annotation:warn", "-cp",
                   cp + ":" + os.path.join(M2, "org/jetbrains/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar"),
                   "-d", ko] + kts + javas, work)
    bad = ERR.findall(out)
    if not bad:
        out += run(["javac", "-J-Xmx3g"], ["-proc:none", "-nowarn", "-encoding", "UTF-8", "--release", "17",
                                             "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW",
                                             "-cp", cp + ":" + ko, "-d", jo] + javas, work)
        bad = ERR.findall(out)
    return bad, out


def main():
    cp = classpath()
    work = os.path.join(B, "kept-out-work"); os.makedirs(work, exist_ok=True)
    if len(sys.argv) > 2 and sys.argv[1] == "--show":
        shown = set(os.path.relpath(os.path.abspath(f)) for f in sys.argv[2:])
        excluded = set(l.strip() for l in open("kept-out.txt") if l.strip() and not l.startswith("#")) - shown
        bad, out = compile_all(excluded, work, cp)
        for block in re.split(r"\n(?=\S+\.(?:java|kt):\d+)", out):
            m = ERR.match(block)
            if m and os.path.relpath(os.path.abspath(m.group(1))) in shown:
                print(block)
        return
    out_file = sys.argv[2] if len(sys.argv) > 2 and sys.argv[1] == "--out" else "kept-out.txt"
    excluded = set()
    while True:
        bad, out = compile_all(excluded, work, cp)
        new = set()
        for f, _ in bad:
            rel = os.path.relpath(os.path.abspath(f))
            if rel.startswith(".."):
                print("error outside src/main/java and stubs/:", f, file=sys.stderr)
                print(out[:5000], file=sys.stderr)
                sys.exit(1)
            new.add(rel)
        print("round: %d files with errors" % len(new), file=sys.stderr)
        if not new:
            break
        excluded |= new
    with open(out_file, "w") as f:
        f.write("# Source files kept out of the build because they do not compile yet; made by tools/kept-out.py.\n")
        for e in sorted(excluded):
            f.write(e + "\n")
    print("kept out: %d" % len(excluded))


main()
