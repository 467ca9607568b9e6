/*
 * Checks ProfileRegistry: loading handler maps as named profiles, applying a profile to a
 * ProfiledView, and the errors for incomplete maps and unknown names. The first test logs the
 * initializer and the view's refresh to fix their order and to show that applying the same profile
 * twice does nothing more.
 */
package app.magnifier;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class ProfileRegistryTest {
    @Test
    public void appliesProfileToView() {
        ProfileRegistry reg = ProfiledView.getProfileRegistry();
        List<String> log = new ArrayList<>();
        ProfiledView view = new ProfiledView() {
            public void refresh() {
                log.add("refresh");
                super.refresh();
            }
        };
        Map handlers = reg.createDefaultHandlers();
        handlers.put(ProfileInitializer.class,
                (ProfileInitializer) v -> log.add("init " + ProfiledView.getProfile(v).name));
        reg.loadProfile("p", handlers);
        // getHandler gives back the very object stored in the map.
        assertSame(handlers.get(BendHandler.class), reg.getHandler("p", BendHandler.class));
        assertTrue(reg.getProfileNames().contains("p"));

        reg.applyProfile(view, "p");
        // Applying runs the initializer before refresh.
        assertEquals(List.of("init p", "refresh"), log);
        reg.applyProfile(view, "p");
        // Applying the profile the view already has logs nothing more.
        assertEquals(2, log.size());

        reg.removeProfile("p");
        assertFalse(reg.getProfileNames().contains("p"));
        // Removing the profile leaves a view that used it still holding it.
        assertEquals("p", ProfiledView.getProfile(view).name);
    }

    @Test
    public void errorPaths() {
        ProfileRegistry reg = new ProfileRegistry();
        Set names = reg.getProfileNames();
        Map handlers = reg.createDefaultHandlers();
        // Each createDefaultHandlers call gives new handler objects.
        assertNotSame(handlers.get(BendHandler.class), reg.createDefaultHandlers().get(BendHandler.class));
        handlers.remove(PathCalculator.class);
        // A map missing PathCalculator or BendHandler is refused, and nothing is registered.
        assertThrows(IllegalArgumentException.class, () -> reg.loadProfile("x", handlers));
        handlers.put(PathCalculator.class, new DefaultPathCalculator());
        handlers.remove(BendHandler.class);
        assertThrows(IllegalArgumentException.class, () -> reg.loadProfile("x", handlers));
        assertTrue(names.isEmpty());

        reg.loadProfile("x", reg.createDefaultHandlers());
        // The name set fetched before loading now shows x: it is a live view, and adding to it
        // throws.
        assertEquals(Set.of("x"), names);
        // Lookup is by the exact class key: DefaultBendHandler finds nothing although a
        // BendHandler is present, and neither do HitTester or an unknown profile.
        assertNull(reg.getHandler("x", DefaultBendHandler.class));
        assertNull(reg.getHandler("x", HitTester.class));
        assertNull(reg.getHandler("y", BendHandler.class));
        assertThrows(UnsupportedOperationException.class, () -> names.add("y"));
        // DEFAULT is not a loaded profile in a new registry.
        assertThrows(IllegalArgumentException.class, () -> reg.applyProfile(new ProfiledView(), "DEFAULT"));
    }
}
