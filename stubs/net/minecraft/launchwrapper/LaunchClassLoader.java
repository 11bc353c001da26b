// Stand-in for the old launcher's class loader: defines the game's classes woven by Mixin, and the mod's.
package net.minecraft.launchwrapper;

import java.io.*;
import java.net.URL;
import java.util.*;

public class LaunchClassLoader extends ClassLoader {
    private final Map<String, Class<?>> cachedClasses = new HashMap<>();
    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final List<String> exclusions = new ArrayList<>(List.of("net.minecraft.launchwrapper."));
    private boolean launched;

    public LaunchClassLoader(ClassLoader parent) { super(parent); Launch.classLoader = this; }

    public void addClassLoaderExclusion(String prefix) { exclusions.add(prefix); }

    public void registerTransformer(String name) throws ReflectiveOperationException {
        transformers.add((IClassTransformer) loadClass(name).getDeclaredConstructor().newInstance());
    }

    public List<IClassTransformer> getTransformers() { return transformers; }

    public List<URL> getSources() throws IOException {
        List<URL> sources = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) sources.add(new File(entry).toURI().toURL());
        return sources;
    }

    public byte[] getClassBytes(String name) throws IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) { return in == null ? null : in.readAllBytes(); }
    }

    private boolean isOwn(String name) {
        // Only these two prefixes load here; the real loader defines every class outside its
        // exclusions itself.
        return (name.startsWith("net.minecraft.") || name.startsWith("local.probe.")) && exclusions.stream().noneMatch(name::startsWith);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        return isOwn(name) ? findClass(name) : super.loadClass(name, resolve);
    }

    // A name not ours goes to the parent alone: the parent's search would end here again.
    @Override
    public synchronized Class<?> findClass(String name) throws ClassNotFoundException {
        if (!isOwn(name)) return getParent().loadClass(name);
        if (cachedClasses.containsKey(name)) return cachedClasses.get(name);
        try {
            byte[] bytes = Objects.requireNonNull(getClassBytes(name));
            // Only net names are transformed, and the first one starts Launch; the real loader
            // transforms every non-excluded class and never starts Launch itself.
            if (name.startsWith("net.")) {
                if (!launched) { launched = true; Launch.launch(); }
                for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
            }
            cachedClasses.put(name, defineClass(name, bytes, 0, bytes.length));
        } catch (Exception e) { throw new ClassNotFoundException(name, e); }
        return cachedClasses.get(name);
    }
}
