/*
 * Runs every annotation processor found by ServiceLoader from inside one processor and hides one
 * Filer behavior from them. init builds the delegate list and gives each delegate a shared
 * environment whose Filer is a SkippingFiler; process then passes each round to the delegates.
 * SkippingFiler checks whether a requested source type can already be resolved. If it can, the
 * delegate gets a writer to a temporary file instead, so the generated copy never reaches
 * compilation. All other Filer calls pass straight through.
 */
package app.whoo.build;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.FileObject;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;

/**
 * Runs every processor found on the processor path and hands them a Filer that discards a source file
 * for a type that already exists (the processor output kept in the tree), so each type is compiled once.
 */
public final class SkipExistingProcessor extends AbstractProcessor {
    /**
     * Filled once in init, in ServiceLoader iteration order, which is also the order process calls
     * the delegates.
     */
    private final List<Processor> delegates = new ArrayList<>();

    @Override
    public synchronized void init(ProcessingEnvironment env) {
        super.init(env);
        // One wrapper is shared by all delegates; it differs from env only in its Filer.
        ProcessingEnvironment wrapped = new SkippingEnvironment(env);
        for (Processor processor : ServiceLoader.load(Processor.class, getClass().getClassLoader())) {
            // ServiceLoader makes fresh instances, so without this check another
            // SkipExistingProcessor would load the delegates again in its own init and recurse
            // without end.
            if (processor instanceof SkipExistingProcessor) continue;
            processor.init(wrapped);
            delegates.add(processor);
        }
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Claiming every annotation means process runs in every round, so delegates see each round
        // as javac would show it.
        return Set.of("*");
    }

    @Override
    public Set<String> getSupportedOptions() {
        // Built from delegates, so this set is empty until init has run.
        Set<String> options = new HashSet<>();
        for (Processor processor : delegates) options.addAll(processor.getSupportedOptions());
        return options;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
        for (Processor processor : delegates) {
            Set<TypeElement> own = new HashSet<>();
            for (TypeElement annotation : annotations) {
                if (supports(processor.getSupportedAnnotationTypes(), annotation.getQualifiedName().toString())) {
                    own.add(annotation);
                }
            }
            // As javac does, every processor is called in every round, with the annotations it claims.
            processor.process(own, round);
        }
        // False leaves every annotation unclaimed, and the delegates' own return values are
        // ignored.
        return false;
    }

    /**
     * A pattern ending in ".*" matches by prefix with the dot kept: "app.whoo.*" matches
     * "app.whoo.Foo" but not "app.whooX".
     */
    private static boolean supports(Set<String> patterns, String name) {
        for (String pattern : patterns) {
            if (pattern.equals("*") || pattern.equals(name)
                    || (pattern.endsWith(".*") && name.startsWith(pattern.substring(0, pattern.length() - 1)))) {
                return true;
            }
        }
        return false;
    }

    private static final class SkippingEnvironment implements ProcessingEnvironment {
        private final ProcessingEnvironment env;
        private final Filer filer;

        SkippingEnvironment(ProcessingEnvironment env) {
            this.env = env;
            this.filer = new SkippingFiler(env.getFiler(), env.getElementUtils());
        }

        @Override public Map<String, String> getOptions() { return env.getOptions(); }
        @Override public Messager getMessager() { return env.getMessager(); }
        @Override public Filer getFiler() { return filer; }
        @Override public Elements getElementUtils() { return env.getElementUtils(); }
        @Override public Types getTypeUtils() { return env.getTypeUtils(); }
        @Override public SourceVersion getSourceVersion() { return env.getSourceVersion(); }
        @Override public Locale getLocale() { return env.getLocale(); }
    }

    private static final class SkippingFiler implements Filer {
        private final Filer filer;
        private final Elements elements;

        SkippingFiler(Filer filer, Elements elements) {
            this.filer = filer;
            this.elements = elements;
        }

        @Override
        public JavaFileObject createSourceFile(CharSequence name, Element... originatingElements) throws IOException {
            // A non-null result means the type already exists in the sources or on the classpath,
            // so writing it again would define it twice.
            if (elements.getTypeElement(name) != null) return discarded(name);
            return filer.createSourceFile(name, originatingElements);
        }

        @Override
        public JavaFileObject createClassFile(CharSequence name, Element... originatingElements) throws IOException {
            // Only source files are filtered; class files and resources are created as the
            // delegate asks.
            return filer.createClassFile(name, originatingElements);
        }

        @Override
        public FileObject createResource(JavaFileManager.Location location, CharSequence moduleAndPkg,
                                         CharSequence relativeName, Element... originatingElements) throws IOException {
            return filer.createResource(location, moduleAndPkg, relativeName, originatingElements);
        }

        @Override
        public FileObject getResource(JavaFileManager.Location location, CharSequence moduleAndPkg,
                                      CharSequence relativeName) throws IOException {
            return filer.getResource(location, moduleAndPkg, relativeName);
        }

        private static JavaFileObject discarded(CharSequence name) throws IOException {
            // The delegate still opens and writes the file as usual, so a real writable file is
            // returned and its contents are dropped; deleteOnExit removes it when the JVM ends.
            java.nio.file.Path sink = Files.createTempFile("skipped", ".java");
            sink.toFile().deleteOnExit();
            return new SimpleJavaFileObject(sink.toUri(), JavaFileObject.Kind.SOURCE) {
                // SimpleJavaFileObject throws UnsupportedOperationException from these methods by
                // default, so both are overridden to write into the temporary file.
                @Override public OutputStream openOutputStream() throws IOException { return Files.newOutputStream(sink); }
                @Override public Writer openWriter() throws IOException { return Files.newBufferedWriter(sink); }
            };
        }
    }
}
