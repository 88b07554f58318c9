/*
 * Checks that AppConfig takes its server base from the "newfind.server" system property when it is
 * set, and otherwise from a built-in default. The value is fixed when the class loads, so each
 * reading loads the class anew.
 */
package com.ralvevel.newfind.utils;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;

import org.junit.Test;

public class AppConfigTest {

    /** The server address is read once, when AppConfig loads, so each case loads a fresh copy. */
    private static Class<?> freshAppConfig() throws Exception {
        // Defines AppConfig itself from its class-file bytes and delegates every other name. Each
        // call therefore gets a new class whose static initialiser runs again. Parent-first
        // delegation would return the copy already loaded.
        ClassLoader loader = new ClassLoader(AppConfig.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals(AppConfig.class.getName())) {
                    return super.loadClass(name, resolve);
                }
                try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] bytes = in.readAllBytes();
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (Exception e) {
                    // Any read failure, including a null stream for a missing resource, surfaces
                    // as ClassNotFoundException.
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        return loader.loadClass(AppConfig.class.getName());
    }

    @Test
    public void serverAddressComesFromTheSystemPropertyElseTheGivenOne() throws Exception {
        String saved = System.getProperty("newfind.server");
        try {
            System.setProperty("newfind.server", "http://127.0.0.1:8123/");
            Class<?> config = freshAppConfig();
            // Fields are read by reflection because the new class is not the one compiled against.
            // loginUrl is the base with the login action path appended.
            assertEquals("http://127.0.0.1:8123/", config.getField("baseUrl").get(null));
            assertEquals("http://127.0.0.1:8123/UserAction_login.action?", config.getField("loginUrl").get(null));

            System.clearProperty("newfind.server");
            assertEquals("http://photoserver.example/", freshAppConfig().getField("baseUrl").get(null));
        } finally {
            // Restores an earlier value. If there was none, the property stays cleared.
            if (saved != null) {
                System.setProperty("newfind.server", saved);
            }
        }
    }
}
