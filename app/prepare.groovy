// Before compiling: copies src/main/java less the files named in not-built.txt into target/src, then runs Debian's
// aapt on src/main/res and the libraries' resources (unpacked by the deps module, filtered here for aapt 1 and the
// API 29 framework) to make the R classes, the resource package and Robolectric's test_config.properties.
import java.nio.file.*

def root = new File(project.basedir, '..').canonicalFile
def target = new File(project.build.directory)
def javaRoot = new File(root, 'src/main/java')
def genSrc = new File(target, 'src')
def genR = new File(target, 'generated-sources/r')

// 1. Sources
def excluded = new HashSet<String>()
new File(System.getProperty('not.built') ?: new File(root, 'not-built.txt').path).eachLine { l ->
    l = l.trim()
    if (l && !l.startsWith('#')) excluded << l
}
genSrc.deleteDir(); genSrc.mkdirs()
int copied = 0
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaRoot.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (!(rel.endsWith('.kt') || rel.endsWith('.java')) || excluded.contains(rel)) return
    def out = new File(genSrc, rel)
    out.parentFile.mkdirs()
    Files.copy(f.toPath(), out.toPath())
    copied++
}
log.info("Sources in the build: ${copied} (not yet built: ${excluded.size()})")

// 2. Library resources, filtered: aapt 1 knows neither <macro> nor attributes newer than API 29 (android:lStar ...)
def aarRes = new File(root, 'deps/target/aar-res')
def libRes = new File(target, 'lib-res')
def packagesFile = new File(aarRes, 'packages.txt')
def libs = packagesFile.readLines().findAll { it.trim() }.collect { it.split(' ') }
def stamp = new File(libRes, 'stamp')
if (!stamp.exists() || stamp.lastModified() < packagesFile.lastModified()
        || stamp.lastModified() < new File(project.basedir, 'prepare.groovy').lastModified()) {
    libRes.deleteDir(); libRes.mkdirs()
    def newAttrs = ['lStar']
    def macros = [:]
    libs.each { parts ->
        def values = new File(aarRes, parts[0] + '/res/values/values.xml')
        if (values.exists()) {
            (values.getText('UTF-8') =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    libs.each { parts ->
        def src = new File(aarRes, parts[0] + '/res')
        if (!src.exists()) return
        src.eachDir { dir ->
            def m = (dir.name =~ /-v(\d+)/)
            if (m.find() && (m.group(1) as int) > 29) return
            if (dir.name.startsWith('navigation')) return
            dir.eachFile { f ->
                def out = new File(libRes, parts[0] + '/res/' + dir.name + '/' + f.name)
                out.parentFile.mkdirs()
                if (f.name.endsWith('.xml')) {
                    def text = f.getText('UTF-8')
                    text = text.replaceAll(/(?s)<macro\b.*?<\/macro>/, '')
                    for (int i = 0; i < 3 && text.contains('@macro/'); i++) {
                        text = text.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.get(n, all) }
                    }
                    if (!dir.name.startsWith('values')) text = text.replaceAll(/"@id\//, '"@+id/')
                    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    text = text.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
                    text = text.replaceAll(/<attr format="[^"]*" name="android:/, '<attr name="android:')
                    newAttrs.each { a ->
                        text = text.replaceAll(/(?s)<item name="android:${a}"[^>]*>[^<]*<\/item>/, '')
                        text = text.replaceAll(/(?s)<attr name="android:${a}"\s*\/>/, '')
                        text = text.replaceAll(/\s+android:${a}="[^"]*"/, '')
                    }
                    out.setText(text, 'UTF-8')
                } else {
                    Files.copy(f.toPath(), out.toPath())
                }
            }
        }
    }
    stamp.text = 'ok'
}

// 3. aapt: R for the app and for each library package, and the resource package for Robolectric
genR.deleteDir(); genR.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(root, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', genR.path, '-F', apk.path,
           '-S', new File(root, 'src/main/res').path]
libs.each { parts ->
    def r = new File(libRes, parts[0] + '/res')
    if (r.exists()) cmd += ['-S', r.path]
}
// net.dorviria.stack4.R: one drawable of the app that the code reads under that package
def extra = (libs.collect { it[1] } + ['net.dorviria.stack4']).unique().findAll { it != 'net.dorviria' }
cmd += ['--extra-packages', extra.join(':')]
def proc = cmd.execute()
def out = new StringBuffer(), err = new StringBuffer()
proc.consumeProcessOutput(out, err)
proc.waitFor()
if (proc.exitValue() != 0) {
    throw new RuntimeException("aapt failed:\n" + err.toString().readLines().take(200).join("\n"))
}
// The libraries read android:lStar (API 31, id 0x01010647) through R.styleable.ColorStateListItem: put it back in
// that array (sorted by id) with its index field, after aapt left it out.
genR.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name != 'R.java') return
    def text = f.getText('UTF-8')
    def m = (text =~ /(?s)(public static final int\[\] ColorStateListItem = \{)(.*?)(\};)/)
    if (!m.find()) return
    def ids = m.group(2).split(',').collect { it.trim() }.findAll { it }
    def lstar = '0x01010647'
    int at = ids.findIndexOf { Long.decode(it) > Long.decode(lstar) }
    if (at < 0) at = ids.size()
    def newIds = new ArrayList(ids); newIds.add(at, lstar)
    text = text.substring(0, m.start(2)) + '\n            ' + newIds.join(', ') + '\n        ' + text.substring(m.end(2))
    text = text.replaceAll(/public static final int ColorStateListItem_(\w+)\s*=\s*(\d+);/) { all, name, idx ->
        int i = idx as int
        "public static final int ColorStateListItem_${name}=${i >= at ? i + 1 : i};"
    }
    text = text.replaceFirst(/public static final int ColorStateListItem_/,
            "public static final int ColorStateListItem_android_lStar=${at};\n        public static final int ColorStateListItem_")
    f.setText(text, 'UTF-8')
}

def props = new File(target, 'classes/com/android/tools/test_config.properties')
props.parentFile.mkdirs()
props.text = """android_resource_apk=${apk.path}
android_merged_manifest=${new File(root, 'src/main/AndroidManifest.xml').path}
android_merged_assets=${new File(root, 'src/main/assets').path}
android_custom_package=net.dorviria
"""
log.info("R made for net.dorviria and ${extra.size()} library packages")
