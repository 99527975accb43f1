// Unpacks every AAR dependency: classes.jar and libs/*.jar into target/classes (Kotlin module files renamed per
// artifact so that they don't overwrite each other), res/ into target/aar-res/<artifact>/, and writes
// target/aar-res/packages.txt ("<folder> <package>" a line) for aapt's --extra-packages.
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

def target = new File(project.build.directory)
def classes = new File(target, 'classes')
def resRoot = new File(target, 'aar-res')
def aars = project.artifacts.findAll { it.type == 'aar' }.sort { it.id }
def stamp = new File(target, 'aars.stamp')
def key = aars.collect { it.id }.join('\n')
if (stamp.exists() && stamp.text == key && new File(resRoot, 'packages.txt').exists()) {
    log.info("AARs already unpacked (${aars.size()})")
    return
}
classes.deleteDir(); classes.mkdirs(); resRoot.deleteDir(); resRoot.mkdirs()
def packages = new StringBuilder()

def unpackJar = { InputStream input, String tag ->
    def zin = new ZipInputStream(input)
    def e
    while ((e = zin.nextEntry) != null) {
        if (e.directory || e.name == 'META-INF/MANIFEST.MF') continue
        def name = e.name
        if (name.startsWith('META-INF/') && name.endsWith('.kotlin_module')) {
            name = 'META-INF/' + tag + '-' + name.substring(name.lastIndexOf('/') + 1)
        }
        def out = new File(classes, name)
        out.parentFile.mkdirs()
        out.withOutputStream { os -> os << zin }
    }
}

aars.each { a ->
    def tag = a.groupId + '_' + a.artifactId
    def zip = new ZipFile(a.file)
    zip.entries().each { e ->
        if (e.directory) return
        if (e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
            zip.getInputStream(e).withCloseable { unpackJar(it, tag + '-' + e.name.replace('/', '_')) }
        } else if (e.name.startsWith('res/')) {
            def out = new File(resRoot, tag + '/' + e.name)
            out.parentFile.mkdirs()
            zip.getInputStream(e).withCloseable { is -> out.withOutputStream { os -> os << is } }
        } else if (e.name == 'AndroidManifest.xml') {
            def m = (zip.getInputStream(e).text =~ /package="([^"]+)"/)
            if (m.find() && zip.entries().find { it.name.startsWith('res/') } != null) {
                packages.append(tag).append(' ').append(m.group(1)).append('\n')
            }
        }
    }
    zip.close()
}
new File(resRoot, 'packages.txt').text = packages.toString()
stamp.text = key
log.info("Unpacked ${aars.size()} AARs")
