package unnamed;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, letting its sandbox load the app's own javax.microedition classes too
 * (Robolectric leaves every javax package to the parent loader, where MIDlet would extend an
 * Activity that is not Robolectric's).
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from Robolectric's own configuration for the method, so only shouldAcquire
        // differs.
        InstrumentationConfiguration.Builder b =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // Rebuilt from every builder field, so an anonymous subclass can override shouldAcquire.
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
                b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire,
                b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
                b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                // Only these three javax.microedition packages are loaded by the sandbox. Every
                // other name keeps Robolectric's rule.
                return name.startsWith("javax.microedition.midlet.")
                        || name.startsWith("javax.microedition.lcdui.")
                        || name.startsWith("javax.microedition.location.")
                        || super.shouldAcquire(name);
            }
        };
    }
}
